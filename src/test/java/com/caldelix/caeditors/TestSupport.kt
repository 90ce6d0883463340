package com.caldelix.caeditors

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldelix.caeditors.ui.BaseDialog
import com.caldelix.caeditors.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Runs the main looper's tasks due in the next [ms] milliseconds of the test's clock. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Waits for work on other threads (network, Glide) that ends on the main looper. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(250) {
        idle(10)
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** Starts the main screen, with its loading dialog, and waits for its startup check and its tab. */
fun startMain(intent: Intent? = null): ActivityController<MainActivity> {
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val dialog = ShadowDialog.getLatestDialog() as BaseDialog
    assertNotNull(dialog.findViewById(R.id.spin_kit))
    waitFor("the startup check") { !dialog.isShowing }
    idle(2000)
    return main
}

fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** Taps the item at [position] of the list [id]. */
fun Activity.tapItem(id: Int, position: Int) =
    findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** A picked photo: a small red picture in the app's files. */
fun redPhoto(): Uri {
    val file = File(RuntimeEnvironment.getApplication().filesDir, "photo.png")
    val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** The colour of an asset placeholder (each is one solid colour). */
fun assetColor(path: String) =
    RuntimeEnvironment.getApplication().assets.open(path).use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)

fun ImageView.color() = (drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) ?: 0

/** Whether two colours match within the error of image decoding and JPEG. */
fun near(actual: Int, expected: Int) =
    listOf(16, 8, 0).all { ((actual shr it) and 255) - ((expected shr it) and 255) in -12..12 }

fun assertColor(expected: Int, actual: Int) =
    assertTrue("%08x is not %08x".format(actual, expected), near(actual, expected))

/*
 * Robolectric tests, with native graphics, of the photo flow. A tap on a Templates or Frames item
 * opens an image picker, and the picked URI reaches the matching editor. The editor swaps its
 * background and saves a JPEG under filesDir, and the detail screen shares that file through the
 * media store. pick answers the picker with RESULT_OK or RESULT_CANCELED, edit drives an editor
 * from start to save and decodes the file it wrote, and touch builds multi-pointer events.
 * MediaStand answers the media store authority and records the paths it is given in a shared list.
 */
package com.caldelix.caeditors

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import java.io.File
import android.graphics.Color
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.caldelix.caeditors.http.HttpConstant
import com.caldelix.caeditors.ui.MainActivity
import com.caldelix.caeditors.ui.PhotoDetailActivity
import com.caldelix.caeditors.ui.dashboard.DashActivity
import com.caldelix.caeditors.ui.home.HomePhotoActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** Picking a photo from either tab, editing, saving and sharing it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickTest {
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun noServer() {
        // Nothing listens here: the startup check fails and leaves the tabs ungated.
        HttpConstant.BASE_URL = "http://127.0.0.1:1/"
    }

    @After
    fun tearDown() {
        main?.destroy()
    }

    private fun startMain(): MainActivity {
        main = startMain(null)
        return main!!.get()
    }

    /** Answers the picker that [tap] opened; returns what the main screen started next. */
    private fun pick(activity: MainActivity, tap: () -> Unit, answer: Intent?): Intent? {
        tap()
        // The request must be the picker for any image type. The same intent must also head the
        // plain started list, so it is drained before the result arrives.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        assertSame(request.intent, shadowOf(activity).nextStartedActivity)
        val code = if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadowOf(activity).receiveResult(request.intent, code, answer)
        // Whatever is started after the result is the screen that takes the photo, or null if
        // there is none.
        return shadowOf(activity).nextStartedActivity
    }

    /** Taps item [position] of [list], picks the red photo and checks the editor that opens on it. */
    private fun tapPicksFor(activity: MainActivity, list: Int, position: Int, editor: Class<*>, posKey: String, pathKey: String) {
        val photo = redPhoto()
        // The red photo's file URI is the picked data. The editor must receive the tapped position
        // and that URI, as a string, under the given extra keys.
        val open = pick(activity, { activity.tapItem(list, position) }, Intent().setData(photo))!!
        assertEquals(editor.name, open.component!!.className)
        assertEquals(position, open.getIntExtra(posKey, -1))
        assertEquals(photo.toString(), open.getStringExtra(pathKey))
    }

    @Test
    fun templateTapPicksPhotoForTemplateEditor() {
        grantStorage()
        val activity = startMain()
        // A picker closed without a photo opens nothing.
        assertNull(pick(activity, { activity.tapItem(R.id.rv_home, 1) }, null))
        tapPicksFor(activity, R.id.rv_home, 1, HomePhotoActivity::class.java, "posInt", "photoPath")
    }

    @Test
    fun frameTapPicksPhotoForFrameEditor() {
        grantStorage()
        val activity = startMain()
        activity.tap(R.id.navigation_dashboard)
        // Idles 2 s so the switch to the Frames tab has finished before its list is tapped.
        idle(2000)
        tapPicksFor(activity, R.id.rv_frame, 2, DashActivity::class.java, "doInt", "doPath")
    }

    @Test
    fun deniedStorageOpensSettingsInsteadOfPicker() {
        val activity = startMain()
        // Storage is not granted here, so the tap asks for it instead of opening the picker.
        activity.tapItem(R.id.rv_home, 0)
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.READ_EXTERNAL_STORAGE))
        val denied = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied)

        // Drains every started intent. Exactly one of them must open this app's details page in
        // system settings, and none may be a picker.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val settings = started.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertTrue(started.none { it.action == Intent.ACTION_GET_CONTENT })
    }

    /** Opens an editor on the red photo, switches to thumbnail 0 and saves; returns the editor. */
    private fun edit(
        type: Class<out AppCompatActivity>, intent: Intent, center: Int, strip: Int, save: Int,
        background: String, thumbnailBackground: String, gesture: (AppCompatActivity) -> Unit = {}
    ): Bitmap {
        // setup() brings the editor to resumed with the position and photo extras.
        val editor = Robolectric.buildActivity(type, intent).setup().get()
        val image = editor.findViewById<ImageView>(center)
        // Images load off the main thread, so this polls until the background view holds a
        // drawable, then compares its pixel at (1, 1) with the asset's colour.
        waitFor("the background") { image.drawable != null }
        assertColor(assetColor(background), image.color())

        // Tapping thumbnail 0 swaps the background for thumbnailBackground; near allows for
        // decoding error.
        editor.tapItem(strip, 0)
        waitFor("the new background") { near(image.color(), assetColor(thumbnailBackground)) }
        gesture(editor)

        // Saving must start the detail screen with a JPEG path inside filesDir and finish the
        // editor. The file is then decoded so callers can read its pixels.
        editor.tap(save)
        val detail = shadowOf(editor).nextStartedActivity
        assertEquals(PhotoDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(editor.isFinishing)
        val path = detail.getStringExtra("photoPath")!!
        assertTrue(path.startsWith(editor.filesDir.path) && path.endsWith(".jpg"))
        return File(path).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    private fun touch(view: View, action: Int, vararg xy: Float) {
        // xy holds one x, y pair per pointer. Pointer ids run 0, 1 in order, so each pointer's
        // index and id agree.
        val ids = Array(xy.size / 2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        // Times and meta flags are zero. The event goes through dispatchTouchEvent, so the view's
        // own onTouchEvent handles it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun templateEditorSwitchesBackgroundZoomsAndSaves() {
        val photo = redPhoto().toString()
        var backgroundView: ImageView? = null
        val saved = edit(HomePhotoActivity::class.java, Intent().putExtra("posInt", 2).putExtra("photoPath", photo),
            R.id.img_center, R.id.hm_rv, R.id.img_sh, "probg/probg_3.png", "probg/probg_1.png") {
            val zoom = it.findViewById<ImageView>(R.id.img_zoom)
            waitFor("the photo") { zoom.drawable != null }
            // Two fingers pinch to half the size around their midpoint (50, 50) ...
            touch(zoom, MotionEvent.ACTION_DOWN, 0f, 0f)
            // The index bits carry pointer index 1, marking the second finger as the one that went
            // down.
            touch(zoom, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f, 0f, 200f, 200f)
            touch(zoom, MotionEvent.ACTION_MOVE, 0f, 0f, 100f, 100f)
            // Lifting pointer 1 leaves pointer 0 at (0, 0) as the start of the drag.
            touch(zoom, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f, 0f, 100f, 100f)
            // ... then the finger left on the screen drags it by (60, 60).
            touch(zoom, MotionEvent.ACTION_MOVE, 60f, 60f)
            touch(zoom, MotionEvent.ACTION_UP, 60f, 60f)
            val values = FloatArray(9).also { v -> zoom.imageMatrix.getValues(v) }
            // Worked through: scaling by 0.5 about (50, 50) moves the origin to (25, 25), and the
            // drag adds 60, giving a translation of (85, 85) at scale 0.5.
            assertEquals(listOf(0.5f, 85f, 85f), listOf(values[Matrix.MSCALE_X], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]))
            backgroundView = it.findViewById(R.id.img_center)
        }
        // The saved picture is the photo, now from (85, 85) on, over the background.
        val background = backgroundView!!.color()
        assertColor(Color.RED, saved.getPixel(100, 100))
        assertColor(background, saved.getPixel(70, 70))
        assertColor(background, saved.getPixel(saved.width - 5, saved.height - 5))
    }

    @Test
    fun frameEditorSwitchesBackgroundAndSaves() {
        val photo = redPhoto().toString()
        val saved = edit(DashActivity::class.java, Intent().putExtra("doInt", 1).putExtra("doPath", photo),
            R.id.img_center_do, R.id.do_rv, R.id.img_da_do, "dash/dash_2.png", "dash/dash_1.png")
        // The frame editor has no gesture step, so the photo is expected at the centre of the
        // saved image.
        assertColor(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))
    }

    @Test
    fun detailShowsAndSharesSavedPhoto() {
        val path = redPhoto().path!!
        val detail = Robolectric.buildActivity(PhotoDetailActivity::class.java, Intent().putExtra("photoPath", path)).setup().get()
        val image = detail.findViewById<ImageView>(R.id.de_center_img)
        waitFor("the photo") { image.drawable != null }
        assertColor(Color.RED, image.color())

        // The first share adds the photo to the media store, the second finds it there.
        Robolectric.setupContentProvider(MediaStand::class.java, MediaStore.AUTHORITY)
        // Both shares must give the same content URI, with id 1. The first comes from insert,
        // which stores the path as entry 1; the second comes from query, which finds that path at
        // index 0.
        repeat(2) {
            detail.tap(R.id.img_detail_show)
            val chooser = shadowOf(detail).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(detail.getString(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
            assertEquals(listOf(Uri.parse("content://media/external/images/media/1")),
                send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        }
        // Only one entry was inserted, so the second share reused it instead of adding the path
        // again.
        assertEquals(listOf(path), MediaStand.paths)

        // A path with neither a media entry nor a file shares nothing, and the screen stays.
        val gone = Robolectric.buildActivity(PhotoDetailActivity::class.java,
            Intent().putExtra("photoPath", "$path.gone")).setup().get()
        gone.tap(R.id.img_detail_show)
        assertNull(shadowOf(gone).nextStartedActivity)
        detail.tap(R.id.img_detail)
        assertTrue(detail.isFinishing)
    }

    /** The host's media store: the paths it holds, each under its position + 1 as its id. */
    class MediaStand : ContentProvider() {
        /**
         * Shared across provider instances and tests; onCreate empties it each time a provider is
         * set up.
         */
        companion object { val paths = mutableListOf<String>() }

        override fun onCreate() = true.also { paths.clear() }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply {
                // The first selection argument is the path looked up. A match yields one row whose
                // id is its index plus 1; otherwise the cursor is empty.
                paths.indexOf(args!![0]).let { if (it >= 0) addRow(arrayOf(it + 1)) }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            paths += values!!.getAsString(MediaStore.MediaColumns.DATA)
            // The new id is the list size after adding, so the first insert returns an id of 1.
            return ContentUris.withAppendedId(uri, paths.size.toLong())
        }
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}

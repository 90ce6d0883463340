package com.caldelix.caeditors

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.caldelix.caeditors.customview.PathAnimTextView
import com.caldelix.caeditors.ui.MainActivity
import com.caldelix.caeditors.ui.lg.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun splashOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val start = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // setup() runs the 3 s text animation to its end; the splash waits 4 s in all.
        assertEquals(1f, splash.findViewById<PathAnimTextView>(R.id.patv).progress)
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3900 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rv = main.findViewById<RecyclerView>(R.id.rv_home)
        assertEquals(3, rv.adapter!!.itemCount)
    }
}

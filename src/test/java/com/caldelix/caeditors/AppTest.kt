/*
 * Robolectric tests of the launch flow. After its text animation and a delay, the splash starts
 * the main screen whether storage is granted or denied, and the main screen shows its toolbar and
 * both tabs. splashToMain runs the test clock past the splash delay and hands the started intent
 * to startMain. The controller is kept in main so that tearDown can destroy it.
 */
package com.caldelix.caeditors

import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldelix.caeditors.customview.PathAnimTextView
import com.caldelix.caeditors.ui.MainActivity
import com.caldelix.caeditors.ui.lg.SplashActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The splash, the main screen and its loading dialog. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.destroy()
    }

    /** Runs the splash for 4 s and checks that it opened the main screen, which it then starts. */
    private fun splashToMain(answer: (SplashActivity) -> Unit): MainActivity {
        val start = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // setup() runs the 3 s text animation to its end.
        assertEquals(1f, splash.findViewById<PathAnimTextView>(R.id.patv).progress)
        // Runs the clock to 3.9 s after the splash began; nothing may have been started by then.
        idle(start + 3900 - SystemClock.uptimeMillis())
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // The next 300 ms, plus the permission answer in the denied case, must start the main
        // screen and finish the splash.
        idle(300)
        answer(splash)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The started intent is replayed into a real MainActivity, so the later checks run on that
        // screen.
        main = startMain(next)
        return main!!.get()
    }

    @Test
    fun splashOpensMainWhenStorageGranted() {
        grantStorage()
        splashToMain { }
    }

    @Test
    fun splashOpensMainWhenStorageDenied() {
        splashToMain { splash ->
            val asked = shadowOf(splash).lastRequestedPermission
            // Every requested permission is refused, which shows that the main screen still opens
            // without storage.
            val denied = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied)
        }
    }

    @Test
    fun mainScreenShowsToolbarAndBothTabs() {
        grantStorage()
        val activity = splashToMain { }
        // The toolbar is the action bar, titled by the tab on show.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar_app)
        assertEquals(activity.getString(R.string.title_home), toolbar.title.toString())
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_home).adapter!!.itemCount)

        activity.tap(R.id.navigation_dashboard)
        // Runs the main looper 2 s ahead so the work posted by the tab switch has run.
        idle(2000)
        assertEquals(activity.getString(R.string.title_dashboard), toolbar.title.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rv_frame)
        assertEquals(3, grid.adapter!!.itemCount)
        // The Frames grid lays out two items per row.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
    }
}

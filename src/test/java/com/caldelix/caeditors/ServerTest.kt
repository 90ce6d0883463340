/*
 * Robolectric tests against a MockWebServer whose URL becomes BASE_URL before each test. The
 * startup status stores is_force, which decides whether taps on either tab open the privacy screen
 * or the image picker. The privacy screen loads its settings, shows the policy page and posts the
 * agreement. Queued responses are answered in order, takeRequest reads back what the app sent, and
 * storage is granted so that ungated taps reach the picker.
 */
package com.caldelix.caeditors

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.caldelix.caeditors.customview.PoliceView
import com.caldelix.caeditors.http.HttpConstant
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.md.HttpCookPrefre
import com.caldelix.caeditors.ui.BaseDialog
import com.caldelix.caeditors.ui.MainActivity
import com.caldelix.caeditors.ui.home.MyViewModel
import com.caldelix.caeditors.ui.lg.PrivateAppActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The startup check, the gate it sets on both tabs and the privacy screen, on a mock server. */
@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server.start()
        // Must be set before any API is built, since RetrofitManger reads the URL when it builds
        // one.
        HttpConstant.BASE_URL = server.url("/").toString()
        grantStorage()
    }

    @After
    fun stop() {
        main?.destroy()
        server.shutdown()
    }

    private fun json(body: String) = server.enqueue(MockResponse().setBody(body))

    private fun startMain(): MainActivity {
        main = startMain(null)
        return main!!.get()
    }

    private fun forced() = HttpCookPrefre.isForced(context)

    @Test
    fun forcedServerSendsBothTabsToPrivacyScreen() {
        json("""{"code":0,"data":{"is_force":1}}""")
        val activity = startMain()
        assertEquals("/api/status?action=isRunning&package=com.caldelix.caeditors", server.takeRequest().path)
        assertTrue(forced())

        // With the gate on, a tap on each tab starts only the privacy screen, twice in all, and no
        // permission is ever requested.
        activity.tapItem(R.id.rv_home, 0)
        activity.tap(R.id.navigation_dashboard)
        idle(2000)
        activity.tapItem(R.id.rv_frame, 0)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }
        assertEquals(List(2) { PrivateAppActivity::class.java.name }, started.toList())
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun failedOrEmptyCheckStoresZeroAndTapsPick() {
        // A 500 error and a body without data both count as failure: the dialog state becomes 2
        // and the stored flag drops from 1 to 0.
        for (answer in listOf(MockResponse().setResponseCode(500), MockResponse().setBody("""{"code":0}"""))) {
            HttpCookPrefre.putInt(context, HttpConstant.FBID, 1)
            server.enqueue(answer)
            val activity = startMain()
            // Through the activity's ViewModelStore, this returns the instance the activity
            // already created.
            val model = ViewModelProvider(activity, CoreViewModelFactory(activity))[MyViewModel::class.java]
            assertEquals(2, model.showViewDialog.value)
            assertFalse(forced())

            activity.tapItem(R.id.rv_home, 0)
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
            // Each round destroys its own screen and clears main, so tearDown does not destroy it
            // again.
            main!!.destroy()
            main = null
        }
    }

    private fun startPrivacy(): PrivateAppActivity {
        val activity = Robolectric.buildActivity(PrivateAppActivity::class.java).setup().get()
        // The loading dialog closes once the settings request ends, whether it succeeded or
        // failed.
        waitFor("the settings") { !(ShadowDialog.getLatestDialog() as BaseDialog).isShowing }
        return activity
    }

    private fun settings() = json(
        """{"code":0,"data":{"txtDes":"About us","powTpJavaMsg":"Our policy","policyUrl":"${server.url("/policy")}"}}""")

    @Test
    fun privacyScreenShowsPolicyAndPostsAgreement() {
        HttpCookPrefre.putInt(context, HttpConstant.FBID, 1)
        settings()
        val activity = startPrivacy()
        assertEquals("About us", activity.findViewById<TextView>(R.id.txt_about).text.toString())
        assertEquals("Our policy", activity.findViewById<TextView>(R.id.txt_privacy).text.toString())

        // Tapping the policy text hides the text panel and shows the web view, with JavaScript on,
        // loading policyUrl.
        activity.tap(R.id.txt_privacy)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_view).visibility)
        val page = activity.findViewById<WebView>(R.id.po_view)
        assertEquals(View.VISIBLE, page.visibility)
        assertTrue(page.settings.javaScriptEnabled)
        assertEquals(server.url("/policy").toString(), shadowOf(page).lastLoadedUrl)

        // The agreement's answer is queued before agree() runs. Null data still counts as success,
        // because postPrivate ignores the body.
        json("""{"code":0,"data":null}""")
        (shadowOf(page).getJavascriptInterface("police") as PoliceView.Police).agree()
        waitFor("the agreement") { activity.isFinishing }
        // The first request was the settings GET; the second must be the form POST carrying the
        // package and type 0.
        server.takeRequest()
        val post = server.takeRequest()
        assertEquals("POST /api/agree", post.method + " " + post.path)
        assertEquals("package=com.caldelix.caeditors&type=0", post.body.readUtf8())
        assertFalse(forced())
    }

    @Test
    fun privacyFailuresKeepTheGate() {
        HttpCookPrefre.putInt(context, HttpConstant.FBID, 1)
        // While the settings request fails, a tap on the policy text leaves the text panel up and
        // the page hidden.
        server.enqueue(MockResponse().setResponseCode(500))
        var activity = startPrivacy()
        activity.tap(R.id.txt_privacy)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.po_view).visibility)

        settings()
        // This time the settings succeed but the agreement gets a 500.
        server.enqueue(MockResponse().setResponseCode(500))
        activity = startPrivacy()
        activity.tap(R.id.txt_privacy)
        val page = activity.findViewById<WebView>(R.id.po_view)
        (shadowOf(page).getJavascriptInterface("police") as PoliceView.Police).agree()
        waitFor("the failed agreement") { activity.isFinishing }
        // The failed post still finishes the screen but leaves the flag at 1, so taps stay gated.
        assertTrue(forced())
    }
}

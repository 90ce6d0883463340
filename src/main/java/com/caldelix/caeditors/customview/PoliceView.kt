package com.caldelix.caeditors.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.caldelix.caeditors.Bean.PowBean
import com.caldelix.caeditors.ui.lg.PrivataViewModel

/** Shows the policy page; the page calls police.agree() when the user agrees. */
class PoliceView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPoliceUrl(viewModel: PrivataViewModel, bean: PowBean?, type: Int) {
        visibility = VISIBLE
        settings.javaScriptEnabled = true
        addJavascriptInterface(Police(viewModel, type), "police")
        loadUrl(bean!!.policyUrl!!)
    }

    inner class Police(private val viewModel: PrivataViewModel, private val type: Int) {
        /** Called by the page on its own thread, so the post goes to the main thread. */
        @JavascriptInterface
        fun agree() {
            post { viewModel.postPrivate(type) }
        }
    }
}

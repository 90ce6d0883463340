package com.caldelix.caeditors.md

import android.content.Context
import com.caldelix.caeditors.http.HttpConstant

object HttpCookPrefre {
    private fun prefs(context: Context) =
        context.getSharedPreferences("http_cook", Context.MODE_PRIVATE)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /** True when the stored FBID is not 0: taps then open the privacy screen. */
    fun isForced(context: Context): Boolean =
        prefs(context).getInt(HttpConstant.FBID, 0) != 0
}

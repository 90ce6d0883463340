package com.caldelix.caeditors.http

object HttpConstant {
    /** Preference key of the stored is_force value. */
    const val FBID = "fbid"

    /** The app's server; a setting, read when the API is first built. */
    var BASE_URL = "http://127.0.0.1:8765/"
}

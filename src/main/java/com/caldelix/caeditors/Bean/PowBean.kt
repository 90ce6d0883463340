package com.caldelix.caeditors.Bean

/** The privacy screen's settings as the server sends them. */
data class PowBean(var txtDes: String?, var powTpJavaMsg: String?, var policyUrl: String?)

package com.caldelix.caeditors.Bean

/** One template image: its position in the asset folder and its asset URI. */
data class ProBean(var id: Int, var drawableImg: String)

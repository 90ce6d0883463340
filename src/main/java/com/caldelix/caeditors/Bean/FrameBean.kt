package com.caldelix.caeditors.Bean

/** One frame image: its position in the asset folder and its asset URI. */
data class FrameBean(var id: Int, var drawableImg: String)

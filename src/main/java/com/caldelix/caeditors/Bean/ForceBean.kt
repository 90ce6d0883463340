package com.caldelix.caeditors.Bean

/** The startup status: is_force other than 0 sends taps to the privacy screen. */
data class ForceBean(var is_force: Int)

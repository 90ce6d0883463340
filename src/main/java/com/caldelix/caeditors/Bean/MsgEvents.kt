package com.caldelix.caeditors.Bean

/** Posted over EventBus when an item is tapped: names 0 is a template, 1 a frame. */
data class MsgEvents(var names: Int, var postionInt: Int)

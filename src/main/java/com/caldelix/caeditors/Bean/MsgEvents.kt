package com.caldelix.caeditors.Bean

/** Posted over EventBus when an item is tapped: tab 0 is Templates, 1 is Frames. */
data class MsgEvents(var tab: Int, var positionInt: Int)

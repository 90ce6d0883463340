package com.caldelix.caeditors.md

object EntryMd {
    /** The current hour as MyViewModel pads it to 16 characters. */
    var EntyLenth: String = ""
}

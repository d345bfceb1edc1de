package com.ylzinfo.basicmodule.utils.statusbar

/**
 * This is looked up as a dimen in the android package, so the name must match the framework's
 * exactly.
 */
object StatusBarConst {
    /** The framework dimen that holds the status bar's height. */
    const val STATUS_BAR_HEIGHT = "status_bar_height"
}

package j

/** The host activity's support action bar, as fragments drive it. */
typealias ToolbarController = androidx.appcompat.app.ActionBar

package j

/** The host activity's support action bar, as fragments drive it (its short-named steps, see [a_2]). */
typealias ToolbarController = a_2

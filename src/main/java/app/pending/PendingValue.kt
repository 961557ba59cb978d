package app.pending

import app.values.LoadedValue

/** A value still loading: listeners wait for it, task is the running load. */
class PendingValue {
    var value: LoadedValue? = null
    val listeners: MutableList<Any?> = ArrayList()
    var task: Any? = null
}

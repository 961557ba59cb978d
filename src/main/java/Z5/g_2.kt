package Z5

/** A transformer from one value to another (the event logger's payload encoder); apply does it. */
interface g_2 {
    fun apply(t: Any): Any?
}

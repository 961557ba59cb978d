package markers

/** Sentinel values that stand for "no value yet". */
object Markers {
    @JvmField
    val NONE = Any()
}

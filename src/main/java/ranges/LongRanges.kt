package ranges

/** Millisecond values are kept within what a duration can hold. */
object LongRanges {
    fun clamp(value: Long): Long = value.coerceIn(-4611686018427387903L, 4611686018427387903L)
}

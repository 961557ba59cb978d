/*
 * Int and Long helpers: clamping into 0..max or into a fixed symmetric Long bound, half-open
 * ranges, and re-stepping a range.
 */
package range

/**
 * Example: 7.coerceIn(5) gives 5 and -3.coerceIn(5) gives 0; a negative maximum throws.
 */
fun Int.coerceIn(maximumValue: Int): Int {
    if (maximumValue < 0) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0.")
    return when {
        this < 0 -> 0
        this > maximumValue -> maximumValue
        else -> this
    }
}

fun Long.clampToMaxLength(): Long =
        when {
            this < -4611686018427387903L -> -4611686018427387903L
            this > 4611686018427387903L -> 4611686018427387903L
            else -> this
        }
/**
 * Example: 2 until 5 gives 2..4. A to of Int.MIN_VALUE returns EMPTY, because to - 1 would wrap
 * around.
 */
infix fun Int.until(to: Int): IntRange =
        if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1, 1)

fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The new step keeps the direction of the range's own step, so a descending range stays
    // descending.
    return IntProgression(this.first, this.last, if (this.step > 0) step else -step)
}

/*
 * Adapts a java.util.Random supplied by a subclass to the Random base class, passing nextInt
 * straight through.
 */
package random

abstract class PlatformRandom : Random() {
    public abstract val impl: java.util.Random

    /**
     * This keeps the top bitCount bits of a nextInt. The mask -bitCount shr 31 is all ones for a
     * positive count and 0 for a count of zero, so nextBits(0) gives 0.
     */
    final override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    final override fun nextInt(): Int = impl.nextInt()

}

package random

import java.io.Serializable

/**
 * Base class of the random number generators.
 */
abstract class Random {

    /**
     * Returns [bitCount] random bits in the low bits of the result.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Get any Integer type of random number.
     */
    abstract fun nextInt(): Int

    /**
     * Get a non-negative random number that is less than the given [until].
     */
    open fun nextInt(until: Int): Int {
        // Return integer in the range [0, until).
        fun nextIntUntil(until: Int): Int {
            require(until > 0) { "Random range is empty: [0, $until)." }
            if (until <= 0 && until != Int.MIN_VALUE) {
                var s = nextInt()
                while (s < 0 || s >= until) s = nextInt()
                return s
            }

            // check if is power of 2
            return if ((until and -until) == until) {
                // fast path, return bits of required size
                nextBits(31 - Integer.numberOfLeadingZeros(until))
            } else {
                // Dropping the sign bit leaves s in [0, 2^31). The loop rejects an s from the last
                // partial block, where s - result + until - 1 overflows negative, so every residue
                // stays equally likely.
                var s = nextInt() ushr 1
                var result = s % until
                while (s - result + (until - 1) < 0) {
                    s = nextInt() ushr 1
                    result = s % until
                }
                result
            }
        }
        return nextIntUntil(until)
    }

    companion object Default : Random(), Serializable {
        @JvmField
        val implementation: PlatformRandom

        init {
            // the generator is chosen by the platform's SDK version
            val sdkVersion = oc.a_2.a_3.a
            // A null version takes the second generator, the same as 34 and above.
            implementation = if (sdkVersion != null && sdkVersion < 34) PlatformRandomImpl() else vc.a_2()
        }

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextInt(until: Int): Int = throw NullPointerException()
    }
}

package idna

import okio.ByteString.Companion.encodeUtf8

internal object Punycode {
    /**
     * Kept as a ByteString of the ASCII prefix that marks an encoded label.
     */
    val acePrefix = "xn--".encodeUtf8()

    /**
     * Computes the bias to use after a delta has been encoded.
     */
    fun adaptBias(delta: Int, firstTime: Boolean, numPoints: Int): Int {
        // numPoints must be non-zero. Example: delta 1000, not first, 2 points gives 500, then
        // 750, then 21 with k 36, result 48.
        var value = delta / if (firstTime) 700 else 2
        value += value / numPoints
        var k = 0

        while (value > (36 - 1) * 26 / 2) {
            value /= 36 - 1
            k += 36
        }

        return 36 * value / (value + 38) + k
    }

    /**
     * Converts a digit to a basic code point.
     * Each digit is mapped to a code point as follows:
     *
     * ```
     * 0..25 map to ASCII a..z
     * 26..35 map to ASCII 0..9
     * ```
     *
     * @param digit The digit to convert.
     * @return The basic code point.
     */
    fun digitToBasic(digit: Int): Int = when {
        digit < 26 -> digit + 'a'.code
        // Example: 27 maps to '1'; 36 and above throws IllegalStateException.
        digit < 36 -> digit + '0'.code - 26
        else -> error("unexpected digit: $digit")
    }
}

/*
 * Percent-encodes and percent-decodes a range of a string. Each public function first scans
 * [beginIndex, endIndex) and returns the plain substring when nothing there needs changing. At the
 * first character that does, it creates an f_2 and hands the rest, from that index, to a private
 * extension of the same name on f_2 that works character by character. percentEncode passes a null
 * charset, which takes the same branch as UTF-8.
 */
package app.urlencode

import Oc.j_2
import app.io.buffer.f_2
import java.nio.charset.Charset

/**
 * Percent-encode [this] text with the given [encodeSet].
 */
fun String.percentEncode(
    beginIndex: Int = 0,
    endIndex: Int = this.length,
    encodeSet: String,
    alreadyEncoded: Boolean = false,
    strict: Boolean = false,
    plusIsSpace: Boolean = false,
    unicodeAllowed: Boolean = false
): String = percentEncodeWithCharset(
    beginIndex, endIndex, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, null
)

fun String.percentEncodeWithCharset(
    beginIndex: Int = 0,
    endIndex: Int = this.length,
    encodeSet: String,
    alreadyEncoded: Boolean = false,
    strict: Boolean = false,
    plusIsSpace: Boolean,
    unicodeAllowed: Boolean = false,
    charset: Charset? = null
): String {
    var codePoint: Int
    var i = beginIndex
    while (i < endIndex) {
        codePoint = codePointAt(i)
        // Encoding is needed for code points below 0x20, DEL (0x7f), non-ASCII when unicodeAllowed
        // is false, members of encodeSet, '+' under plusIsSpace, and a '%' unless alreadyEncoded
        // is set and, with strict, isPercentEscape also accepts it. For example, "a b" with ' ' in
        // encodeSet leaves the fast path at i = 1.
        if (codePoint < 0x20 ||
            codePoint == 0x7f ||
            codePoint >= 0x80 && !unicodeAllowed ||
            codePoint.toChar() in encodeSet ||
            codePoint == '%'.code &&
            (!alreadyEncoded || strict && !isPercentEscape(i, endIndex)) ||
            codePoint == '+'.code && plusIsSpace
        ) {

            // Slow path: the character at i requires encoding!
            val out = f_2()
            out.k0(beginIndex, i, this)
            out.percentEncode(
                input = this,
                startIndex = i,
                endIndex = endIndex,
                encodeSet = encodeSet,
                alreadyEncoded = alreadyEncoded,
                strict = strict,
                unicodeAllowed = unicodeAllowed,
                plusIsSpace = plusIsSpace,
                charset = charset
            )
            return out.K()
        }
        // Advancing by charCount tests a surrogate pair once as a whole code point, so U+1F600
        // moves i by 2.
        i += Character.charCount(codePoint)
    }

    // Fast path: no characters in [beginIndex..endIndex) required encoding.
    return substring(beginIndex, endIndex)
}

private fun f_2.percentEncode(
    input: String,
    startIndex: Int = 0,
    endIndex: Int,
    encodeSet: String,
    alreadyEncoded: Boolean,
    strict: Boolean,
    plusIsSpace: Boolean,
    unicodeAllowed: Boolean,
    charset: Charset?
) {
    var encodedCharBuffer: f_2? = null // Lazily allocated.
    var i = startIndex
    while (i < endIndex) {
        val codePoint = input.codePointAt(i)
        // Branches are tried in order, so whitespace skipping and the space and '+' rules take
        // precedence over the generic encode rule. The space rule compares encodeSet with ===, by
        // reference, so it matches only the identical string instance.
        when {
            // With alreadyEncoded set, tab, LF, form feed and CR are dropped rather than encoded.
            alreadyEncoded && (codePoint == '\t'.code ||
                codePoint == '\n'.code ||
                codePoint == '\u000c'.code ||
                codePoint == '\r'.code) -> {
                // Skip this character.
            }
            // Only the form encode set writes a space as '+'.
            codePoint == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~"
            -> l0("+")
            // Under plusIsSpace, a literal '+' becomes %2B unless the input is already encoded, so
            // a later decode with plusIsSpace does not turn it into a space.
            codePoint == '+'.code && plusIsSpace
            -> l0(if (alreadyEncoded) "+" else "%2B")
            codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80 && !unicodeAllowed ||
                codePoint.toChar() in encodeSet ||
                codePoint == '%'.code && (!alreadyEncoded || strict && !input.isPercentEscape(i, endIndex))
            -> {
                // Percent encode this character.
                if (encodedCharBuffer == null) encodedCharBuffer = f_2()
                // A null charset and UTF-8 share a branch. Any other charset gets the chars from i
                // until i + charCount, which is two chars for a surrogate pair.
                if (charset == null || charset == Charsets.UTF_8) {
                    encodedCharBuffer.m0(codePoint)
                } else {
                    encodedCharBuffer.h0(
                        input,
                        i,
                        i + Character.charCount(codePoint),
                        charset
                    )
                }
                while (!encodedCharBuffer.g()) {
                    val b = encodedCharBuffer.u().toInt()
                    c0('%'.code)
                    // The masks keep both indexes in 0..15 even for a negative b. 0xE9 taken as
                    // 233 or as -23 gives 'E' then '9'.
                    c0(HEX_DIGITS[b shr 4 and 0xf].code)
                    c0(HEX_DIGITS[b and 0xf].code)
                }
            }
            else -> {
                // This character doesn't need encoding. Just copy it over.
                m0(codePoint)
            }
        }
        i += Character.charCount(codePoint)
    }
}

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

/**
 * Requires index + 2 < endIndex so both digits lie inside the range. With endIndex 3, index 0
 * qualifies on length and index 1 does not.
 */
fun String.isPercentEscape(index: Int, endIndex: Int): Boolean {
    return (
        index + 2 < endIndex &&
            this[index] == '%' &&
            (j_2.n(this[index + 1]) != -1) &&
            (j_2.n(this[index + 2]) != -1)
        )
}

/**
 * Percent-decode [this] text. Escapes without two valid hex digits are copied unchanged.
 */
fun String.percentDecode(
    beginIndex: Int = 0,
    endIndex: Int = this.length,
    plusIsSpace: Boolean = false
): String {
    for (i in beginIndex until endIndex) {
        val c = this[i]
        if (c == '%' || c == '+' && plusIsSpace) {
            // Slow path: the character at i requires decoding!
            val out = f_2()
            out.k0(beginIndex, i, this)
            out.percentDecode(
                input = this,
                beginIndex = i,
                endIndex = endIndex,
                plusIsSpace = plusIsSpace
            )
            return out.K()
        }
    }

    // Fast path: no characters in [beginIndex..endIndex) required decoding.
    return substring(beginIndex, endIndex)
}

private fun f_2.percentDecode(
    input: String,
    beginIndex: Int = 0,
    endIndex: Int,
    plusIsSpace: Boolean = false
) {
    var i = beginIndex
    while (i < endIndex) {
        val codePoint = input.codePointAt(i)
        if (codePoint == '%'.code && i + 2 < endIndex) {
            val alphaHigh = input[i + 1]
            val alphaLow = input[i + 2]
            val high = j_2.n(alphaHigh)
            val low = j_2.n(alphaLow)
            if (high != -1 && low != -1) {
                // If j_2.n gives 4 and 1, the value is (4 shl 4) + 1 = 65, and i then moves past
                // all three chars.
                val decoded = (high shl 4) + low
                c0(decoded)
                i += 2
                i += Character.charCount(codePoint)
                continue
            }
        } else if (codePoint == '+'.code && plusIsSpace) {
            c0(' '.code)
            i += 1
            continue
        }

        // This line is also reached by a '%' with fewer than two chars after it before endIndex,
        // or without two usable digits. Such a '%' is copied unchanged like any other code point.
        m0(codePoint)
        i += Character.charCount(codePoint)
    }
}

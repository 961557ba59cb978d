/*
 * Gathers stand-alone helpers: array copies and bounds checks, byte escaping, big-endian packing,
 * number and date formatting, flow and task bridges to coroutines, duration encoding, in-app
 * preview dispatch and precondition checks. newPowerOfTwoTable, getTableEntry, setTableEntry and
 * findKeyIndex share one table format. Its bucket array is a byte, short or int array read as
 * unsigned values, holding 1-based indexes into parallel arrays, with 0 meaning empty.
 */
package app.util2

import android.app.Activity
import android.widget.TextView
import com.onesignal.h1_2
import com.onesignal.k1_2
import dagger.hilt.internal.GeneratedComponent as ComponentMarker
import dagger.hilt.internal.GeneratedComponentManager
import executors.ImmediateExecutor
import flow.CatchingCollector
import flow.ContinuationHost
import flow.FirstValueCollector
import flow.SuspendInvoker
import hashing.HashUtils
import kotlinx.coroutines.Job as WorkJob
import flow.AbortFlowException
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ContinuationCompleteListener
import markers.Markers
import media.MediaClip
import androidx.media3.common.MimeTypes as MimeTypeChecks
import model.Entity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ranges.LongRanges
import ranges.StepRange
import helpers.DialogHelper
import tasks.TaskResult
import timing.SpanUnit
import java.io.Serializable
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Copies endIndex - startIndex elements; System.arraycopy throws IndexOutOfBoundsException if that
 * length is negative or either range runs past its array.
 */
fun copyIntRange(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyObjectRange(
    destinationOffset: Int,
    startIndex: Int = 0,
    endIndex: Int,
    source: Array<Any?>,
    destination: Array<Any?>
) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyByteRange(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * The end index is checked against the array size first, so an end past the size fails with the
 * message from checkToIndex rather than the one from copyOfRange.
 */
fun copyOfRangeBytes(
    startIndex: Int,
    toIndex: Int,
    byteArray: ByteArray
): ByteArray {
    checkToIndex(toIndex, byteArray.size)
    return byteArray.copyOfRange(startIndex, toIndex)
}

fun copyOfRangeObjects(
    startIndex: Int,
    toIndex: Int,
    objectArray: Array<Any?>
): Array<Any?> {
    checkToIndex(toIndex, objectArray.size)
    return objectArray.copyOfRange(startIndex, toIndex)
}

/**
 * The first argument is the index under test and the second the limit; equal values pass, so
 * checkToIndex(4, 4) returns and checkToIndex(5, 4) throws "toIndex (5) is greater than size
 * (4).".
 */
fun checkToIndex(fromIndex: Int, toIndex: Int) {
    if (fromIndex > toIndex) throw IndexOutOfBoundsException("toIndex ($fromIndex) is greater than size ($toIndex).")
}

/**
 * Only powers of two from 2 to 2^30 pass; 256 gets a ByteArray, 512 a ShortArray and 131072 an
 * IntArray, while 257 or 1 throws.
 */
fun newPowerOfTwoTable(size: Int): Any {
    if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
    }

    return when {
        size <= 256 -> ByteArray(size)
        size <= 65536 -> ShortArray(size)
        else -> IntArray(size)
    }
}

/**
 * Example: 5 becomes 11, so the result always has its low bit set; durationOfLong uses this bit to
 * tell its millisecond form from its nanosecond form.
 */
fun shiftAndSetLowBit(long: Long): Long {
    return (long shl 1) + 1L
}

/**
 * Without ignoreCase only identical chars match; with it, chars also match when their upper-case
 * or lower-case forms agree.
 */
fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
    if (c1 == c2) return true
    if (!ignoreCase) return false
    val upperCaseC1 = Character.toUpperCase(c1)
    val upperCaseC2 = Character.toUpperCase(c2)
    if (upperCaseC1 == upperCaseC2) return true
    // Compare the upper-cased chars once more in lower case.
    return Character.toLowerCase(upperCaseC1) == Character.toLowerCase(upperCaseC2)
}

/**
 * Named control characters, the backslash and both quote marks get two-char escapes, printable
 * ASCII is copied, and every other value becomes a backslash plus three octal digits.
 */
fun escapeBytes(byteString: androidx.datastore.preferences.protobuf.h_2): String {
    val buf = StringBuilder(byteString.size())
    for (i in 0 until byteString.size()) {
        when (val b = byteString.b(i).toInt()) {
            7 -> buf.append("\\a")
            8 -> buf.append("\\b")
            12 -> buf.append("\\f")
            10 -> buf.append("\\n")
            13 -> buf.append("\\r")
            9 -> buf.append("\\t")
            11 -> buf.append("\\v")
            92 -> buf.append("\\\\")
            39 -> buf.append("\\'")
            34 -> buf.append("\\\"")
            else -> {
                if (b >= 0x20 && b <= 0x7e) { // Space character and visible ASCII.
                    buf.append(b.toChar())
                } else {
                    buf.append('\\')
                    // Octal escape.
                    buf.append(('0'.code + ((b ushr 6) and 0x3)).toChar())
                    buf.append(('0'.code + ((b ushr 3) and 0x7)).toChar())
                    buf.append(('0'.code + (b and 0x7)).toChar())
                }
            }
        }
    }
    return buf.toString()
}

/**
 * One step of the usual 31-based hash; combineHash(1, null) is 31 because null counts as 0.
 */
fun combineHash(v: Int, obj: Any?): Int {
    return 31 * v + (obj?.hashCode() ?: 0)
}

/**
 * Clears indexes i up to but not including i1; Arrays.fill throws if i > i1 or the range leaves
 * the array.
 */
fun nullOutRange(i: Int, i1: Int, objectArray: Array<Any?>) {
    Arrays.fill(objectArray, i, i1, null)
}

/**
 * The NONE marker lets a real null first element be told apart from an empty flow. An
 * AbortFlowException owned by this collector is swallowed as the normal stop; one owned by
 * anything else is rethrown.
 */
suspend fun SuspendInvoker.firstElement(): Any? {
    val result = Ref.ObjectRef<Any?>()
    result.element = Markers.NONE
    val collector = FirstValueCollector(result)
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) throw e
    }
    val value = result.element
    if (value === Markers.NONE) throw NoSuchElementException("Expected at least one element")
    return value
}

/**
 * Keeps at most two decimals and cuts toward zero with English symbols: 1.239 gives "1.23", -1.239
 * gives "-1.23" and 2.0 gives "2".
 */
fun BigDecimal.formatBigDecimal(): String {
    val out = NumberFormat.getInstance(Locale.ENGLISH)
    out.roundingMode = RoundingMode.DOWN
    (out as DecimalFormat).applyPattern("0.##")
    return out.format(this)
}

@Suppress("UNCHECKED_CAST")
fun <T> castComponent(klass: Class<*>, component: Any): T {
    return when (component) {
        is ComponentMarker -> klass.cast(component) as T
        is GeneratedComponentManager<*> -> castComponent(klass, component.generatedComponent()!!)
        else -> throw IllegalStateException("Given component holder ${component.javaClass} does not implement ${ComponentMarker::class.java} or ${GeneratedComponentManager::class.java}")
    }
}

/**
 * The first video clip returns "video/mp4" at once. Otherwise any audio clip, which sets the flag
 * named isImage, gives "audio/mp4". Failing both, the last HEIC or AVIF image decides, and an
 * empty list or other images keep "application/mp4".
 */
fun pickMimeType(clipCache: ArrayList<MediaClip>): String {
    var mimeType = "application/mp4"
    var isImage = false
    for (clips in clipCache) {
        val clipMimeType = clips.first.format.sampleMimeType
        when {
            MimeTypeChecks.isVideo(clipMimeType) -> {
                return "video/mp4"
            }

            MimeTypeChecks.isAudio(clipMimeType) -> {
                isImage = true
            }

            MimeTypeChecks.isImage(clipMimeType) -> {
                if (clipMimeType == "image/heic") {
                    mimeType = "image/heif"
                } else if (clipMimeType == "image/avif") {
                    mimeType = "image/avif"
                }
            }
        }
    }
    return if (isImage) {
        "audio/mp4"
    } else mimeType
}

/**
 * Needs offset + 3 inside data. Masking with 0xff stops sign extension, so bytes 01 02 03 FF give
 * 0x010203FF.
 */
fun readIntBigEndian(offset: Int, data: ByteArray): Int {
    var value = ((data[offset].toInt() and 0xff) shl 24) or
            ((data[offset + 1].toInt() and 0xff) shl 16) or
            ((data[offset + 2].toInt() and 0xff) shl 8) or
            (data[offset + 3].toInt() and 0xff)
    return value
}

/**
 * Builds a fixed US-style pattern instead of the platform's; SHORT with SHORT gives "M/d/yy h:mm
 * a". LONG and FULL times share one pattern, and any other style throws.
 */
fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val pattern = StringBuilder()

    when (dateStyle) {
        DateFormat.SHORT -> pattern.append("M/d/yy")
        DateFormat.MEDIUM -> pattern.append("MMM d, yyyy")
        DateFormat.LONG -> pattern.append("MMMM d, yyyy")
        DateFormat.FULL -> pattern.append("EEEE, MMMM d, yyyy")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    pattern.append(" ")

    when (timeStyle) {
        DateFormat.SHORT -> pattern.append("h:mm a")
        DateFormat.MEDIUM -> pattern.append("h:mm:ss a")
        DateFormat.LONG -> pattern.append("h:mm:ss a z")
        DateFormat.FULL -> pattern.append("h:mm:ss a z")
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }

    return SimpleDateFormat(pattern.toString(), Locale.US)
}

/**
 * If "custom" is missing or its text is not a JSON object, the parse throws and null is returned.
 * A preview id is returned only when "custom" holds an object "a" containing that key.
 */
fun extractPreviewId(payload: JSONObject): String? {
    val customObj = try {
        JSONObject(payload.optString("custom"))
    } catch (e: JSONException) {
        return null
    }
    if (!customObj.has("a")) return null
    val aObj = customObj.optJSONObject("a")
    return if (aObj?.has("os_in_app_message_preview_id") == true) aObj.optString("os_in_app_message_preview_id") else null
}

/**
 * Returns false without calling k1_2 when the payload carries no preview id. Otherwise it passes
 * the activity and a one-element array wrapping the payload to K, then hands the id to i on the
 * object from t().
 */
fun showInAppPreview(activity: Activity, payload: JSONObject): Boolean {
    val previewId = extractPreviewId(payload) ?: return false
    k1_2.K(activity, JSONArray().put(payload))
    k1_2.t().i(previewId)
    return true
}

/**
 * Null counts as zero; otherwise the bounds are inclusive at ±0.000001, so 5e-7 is true and 2e-6
 * false.
 */
fun isNullOrZero(num: Double?) = num?.let { isNearZero(it) } ?: true

/**
 * A tab passes only the whitespace test and a no-break space only the space-char test; either is
 * enough.
 */
fun isWhitespaceOrSpace(char: Char) = Character.isWhitespace(char) || Character.isSpaceChar(char)

@JvmName("isNearZeroExt")
fun Double.isNearZero(): Boolean = isNearZero(this)

fun isNearZero(value: Double): Boolean {
    return value in -0.000001..0.000001
}

// Takes the bits under the mask from newBits and all other bits from this value.
fun Int.bitwiseSelect(newBits: Int, bitwiseMask: Int): Int {
    // Example: this 0b1010, newBits 0b0101, mask 0b0011 gives 0b1000 or 0b0001, which is 0b1001.
    val bitwiseSelected = this and bitwiseMask.inv() or (newBits and bitwiseMask)
    return bitwiseSelected
}

/**
 * Returns a new array with the collection's elements, nulls included, appended in iteration order.
 * Appending [b, c] to [a] gives [a, b, c], and the input array is left as it was.
 */
fun <T : Any> Collection<T?>.appendToArray(objectArray: Array<T?>): Array<T?> {
    val stringArraySize = objectArray.size
    val ret = Arrays.copyOf(objectArray, stringArraySize + size)
    var idx = stringArraySize
    for (element in this)
        ret[idx++] = element
    return ret
}

// Unlinks the matching entry from its hash chain and returns its index, or -1 if there is none.
fun findKeyIndex(key: Any?, value: Any?, hash: Int, metadataMap: Any, keys: IntArray, values: Array<Any?>, presenceMap: Array<Any?>?): Int {
    // The bits under the mask hash pick the bucket, and the bits above it are stored in each entry
    // as a prefix for a quick compare; with mask 7 and x 0x2B, the slot is 3 and the prefix 0x28.
    val x = HashUtils.smearedHash(key)
    val slot = x and hash
    val distance = getTableEntry(slot, metadataMap)
    if (distance == 0) return -1
    val hashPrefix = x and hash.inv()
    var previousIndex = -1
    var currentIndex = distance
    do {
        // Each keys entry packs the prefix above the mask and a 1-based link to the next entry
        // below it, where 0 ends the chain.
        val metadata = keys[currentIndex - 1]
        // An entry matches only if prefix and key agree, plus the value when presenceMap is given.
        if ((metadata and hash.inv()) == hashPrefix && DialogHelper.areEqual(key, values[currentIndex - 1]) && (presenceMap == null || DialogHelper.areEqual(value, presenceMap[currentIndex - 1]))) {
            val next = metadata and hash
            // A matched chain head is dropped by pointing the bucket at its successor. A later
            // match has its link copied into the previous entry, whose prefix bits stay. The
            // arrays' slots at the returned index are not cleared.
            if (previousIndex == -1) {
                setTableEntry(slot, next, metadataMap)
            } else {
                keys[previousIndex - 1] = keys[previousIndex - 1].bitwiseSelect(next, hash)
            }
            return currentIndex - 1
        }
        val next = metadata and hash
        if (next == 0) return -1
        previousIndex = currentIndex
        currentIndex = next
    } while (true)
}

/**
 * Inverse of readIntBigEndian: toByte keeps the low eight bits of each shift, so 0x01020304 is
 * written as 01 02 03 04.
 */
fun writeIntBigEndian(offset: Int, value: Int, dest: ByteArray) {
    dest[offset] = (value ushr 24).toByte()
    dest[offset + 1] = (value ushr 16).toByte()
    dest[offset + 2] = (value ushr 8).toByte()
    dest[offset + 3] = value.toByte()
}

/**
 * Example: position 8, maxVisible 10 and total 5 give 2; a position at or past maxVisible gives 0.
 */
fun clampCount(position: Int, total: Int, maxVisible: Int): Int {
    val remaining = (maxVisible - position).coerceAtLeast(0)
    return minOf(total, remaining)
}

fun setBadgeCount(badgeTextView: TextView, count: Int) {
    badgeTextView.text = count.toString()
    // Shrinks the text as the digit string grows; -5 counts as two characters and gets 11f.
    badgeTextView.textSize = when(count.toString().length) {
        1 -> 12f
        2 -> 11f
        else -> 10f
    }
}

/**
 * Always prints two decimals with ties to even: 0.125 gives "0.12" and 0.375 gives "0.38". A null
 * value makes format throw IllegalArgumentException.
 */
fun formatDoubleRounded(value: Double?): String {
    val out = NumberFormat.getInstance(Locale.ENGLISH)
    out.roundingMode = RoundingMode.HALF_EVEN
    (out as DecimalFormat).applyPattern("0.00")
    return out.format(value)
}

@JvmName("formatDoubleTruncatedExt")
fun Double?.formatDoubleTruncated(): String = formatDoubleTruncated(this)

/**
 * Same rules as formatBigDecimal for a Double: 1.999 gives "1.99" and 3.0 gives "3".
 */
fun formatDoubleTruncated(value: Double?): String {
    val out = NumberFormat.getInstance(Locale.ENGLISH)
    out.roundingMode = RoundingMode.DOWN
    (out as DecimalFormat).applyPattern("0.##")
    return out.format(value)
}

/**
 * Reads entries as unsigned, so a stored byte 0xFF comes back as 255, not -1. Any table that is
 * not a byte, short or int array throws ClassCastException.
 */
fun getTableEntry(index: Int, table: Any): Int = when(table) {
    is ByteArray -> table[index].toInt() and 0xff
    is ShortArray -> table[index].toInt() and 0xffff
    else -> (table as IntArray)[index]
}

/**
 * Stores only the low 8 or 16 bits in narrow tables, so an entry must fit the table's width.
 */
fun setTableEntry(index: Int, entry: Int, table: Any) {
    when(table) {
        is ByteArray -> table[index] = entry.toByte()
        is ShortArray -> table[index] = entry.toShort()
        else -> (table as IntArray)[index] = entry
    }
}

/**
 * The list is backed by the array: element writes go through and its size cannot change.
 */
fun <T> Array<T>.asFixedList(): List<T> = asList()

/**
 * An Int count of a unit up to seconds always fits in nanoseconds, so it is shifted straight into
 * that form; larger units go through durationOfLong.
 */
fun Int.durationOfInt(unit: SpanUnit): Long =
    if (unit <= SpanUnit.SECONDS) DialogHelper.convertDuration(toLong(), unit, SpanUnit.NANOSECONDS) shl 1 else toLong().durationOfLong(unit)

fun Long.durationOfLong(unit: SpanUnit): Long {
    // The fixed nanosecond limit expressed in unit decides which form the value can take.
    val maxInUnit = DialogHelper.convertDuration(4611686018426999999L, SpanUnit.NANOSECONDS, unit)
    return if (this in -maxInUnit..maxInUnit) {
        // The nanosecond form is shifted left, leaving the low bit 0 as its tag.
        DialogHelper.convertDuration(this, unit, SpanUnit.NANOSECONDS) shl 1
    } else {
        // Outside the nanosecond range the value is kept in milliseconds.
        shiftAndSetLowBit(LongRanges.clamp(SpanUnit.MILLISECONDS.timeUnit.convert(this, unit.timeUnit)))
    }
}

/**
 * A finished task gives its exception first, then CancellationException if it was cancelled, then
 * its result. An unfinished one suspends until a ContinuationCompleteListener wrapping the
 * continuation is called on ImmediateExecutor.
 */
suspend fun <T> TaskResult<T>.awaitTask(): T {
    if (isComplete) {
        exception?.let {
            throw it
        }
        if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
        return result
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(ImmediateExecutor.INSTANCE, ContinuationCompleteListener(cont))
    }
}

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
suspend fun SuspendInvoker.collectSafely(collector: ContinuationHost): Serializable? {
    val fromDownstream = Ref.ObjectRef<Throwable?>()
    try {
        collect(CatchingCollector(collector, fromDownstream))
    } catch (e: Throwable) {
        val downstream = fromDownstream.element
        // A failure that is the downstream one, or the job's cancellation cause, is rethrown
        // unchanged.
        if (downstream == null || downstream != e) {
            val job = coroutineContext[WorkJob.Key]
            if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                if (downstream == null) return e
                // When both sides failed, a cancellation is attached to the downstream failure,
                // which is thrown; any other failure is thrown with the downstream one attached.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                e.addSuppressed(downstream)
                throw e
            }
        }
        throw e
    }
    return null
}

fun checkArgument(message: String?, value: Boolean) {
    if (!value) throw IllegalArgumentException(message)
}

/**
 * Unlike checkArgument, a null message becomes the text "null".
 */
fun requireArgument(message: String?, value: Boolean) {
    if (!value) throw IllegalArgumentException(message.toString())
}

fun checkArgument(value: Boolean) {
    if (!value) throw IllegalArgumentException()
}

/**
 * Zero is allowed; only negative values throw.
 */
fun checkNonNegative(inputs: Int) {
    if (inputs < 0) throw IllegalArgumentException()
}

/**
 * Each condition goes to h1_2.h with its format and values. For example, offset 2, count 5 and
 * inputLimit 6 fail the fourth check because 2 + 5 > 6.
 */
fun checkRangeArgs(inputOffset: Int, outputOffset: Int, limit: Int, inputLimit: Int, outputLimit: Int) {
    h1_2.h(limit >= 0, "count (%d) ! >= 0", limit)
    h1_2.h(inputOffset >= 0, "offset (%d) ! >= 0", inputOffset)
    h1_2.h(outputOffset >= 0, "otherOffset (%d) ! >= 0", outputOffset)
    h1_2.h(inputOffset + limit <= inputLimit, "offset (%d) + count (%d) ! <= %d", inputOffset, limit, inputLimit)
    h1_2.h(outputOffset + limit <= outputLimit, "otherOffset (%d) + count (%d) ! <= %d", outputOffset, limit, outputLimit)
}

fun checkIndex(index: Int, size: Int) {
    // With size 0, every index throws.
    if (index !in 0 until size) throw IndexOutOfBoundsException()
}

fun checkNonNegativeLong(value: Long, name: String) {
    if (value < 0L) throw IllegalArgumentException("$name ($value) must be >= 0")
}

fun requireNotNullClass(value: Entity) {
    value.javaClass
}

fun checkNotNull(value: Any?, message: String?) {
    if (value == null) throw NullPointerException(message)
}

fun checkRadix(radix: Int) {
    // Accepts radixes 2 to 36 inclusive.
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) {
        "radix $radix was not in valid range ${StepRange(Character.MIN_RADIX, Character.MAX_RADIX, 1)}"
    }
}

/**
 * As in requireArgument, a null message becomes "null"; the overloads below throw
 * IllegalStateException with no message or with the message as given.
 */
fun checkState(message: String?, value: Boolean) {
    if (!value) throw IllegalStateException(message.toString())
}

fun checkState(value: Boolean) {
    if (!value) throw IllegalStateException()
}

fun checkStateNotNull(value: Any?) {
    if (value == null) throw IllegalStateException()
}

fun checkStateNotNull(value: Any?, message: String?) {
    if (value == null) throw IllegalStateException(message)
}

fun BigDecimal.multiplyAndRound(rate: BigDecimal): BigDecimal {
    // MathContext(0) keeps the product exact, and the scale-0 rounding then sends halves away from
    // zero: 2.5 gives 3 and -2.5 gives -3.
    return multiply(rate, MathContext(0, RoundingMode.HALF_UP)).setScale(0, RoundingMode.HALF_UP)
}

fun formatRoundedProduct(value: BigDecimal, rate: BigDecimal): String {
    val roundedValue = value.multiplyAndRound(rate)
    // Example: 12.345 times 100 is 1234.5, rounded to 1235 and printed as "1,235".
    return DecimalFormat("#,###,###,###", DecimalFormatSymbols(Locale.ENGLISH)).format(roundedValue.toLong())
}

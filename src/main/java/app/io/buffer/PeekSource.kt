package app.io.buffer

import java.io.IOException
import kotlin.math.min

/**
 * A source which peeks into a BufferedSource, and lets the underlying BufferedSource advance
 * as needed. The source does not have its own buffer.
 */
internal class PeekSource(private val upstream: BufferedSource) : Source {
    private val buffer: Buffer = upstream.buffer()
    private var segment: Segment? = buffer.head
    private var pos = 0L
    /**
     * -1 means no upstream segment was held when this source was created.
     */
    private var expectedSegmentPos = segment?.pos ?: -1
    private var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Source becomes invalid if there is an expected Segment and it and the expected position
        // do not match the head of the upstream buffer
        check(segment == null
                || (segment === buffer.head && expectedSegmentPos == buffer.head!!.pos)) { "Peek source is invalid because upstream source was used" }
        if (byteCount == 0L) return 0L
        // pos + 1 asks upstream to buffer at least one byte past what has already been peeked.
        if (!upstream.request(pos + 1)) {
            return -1L // Source is exhausted.
        }

        // Take the upstream head segment if none was held yet
        if (segment == null && buffer.head != null) {
            segment = buffer.head
            expectedSegmentPos = buffer.head!!.pos
        }
        // Copies only bytes buffered past pos, e.g. asking for 100 with 30 available copies 30.
        val toCopy = min(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

    override fun close() {
        // Closing leaves upstream open and its data unconsumed.
        closed = true
    }
}

/*
 * Buffers writes in memory and passes them on to a wrapped sink. Each write method checks that
 * this sink is open, appends to the shared buffer, then calls emitCompleteSegments. That call
 * hands the wrapped sink only the bytes in full segments and keeps a partial tail buffered. flush
 * pushes every buffered byte before flushing the wrapped sink. close writes what is left, closes
 * the wrapped sink and marks this sink closed.
 */
package app.io.buffer

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset

internal class BufferedSinkImpl(sink: Sink) : BufferedSink {

    @JvmField
    val buffer = Buffer()
    val sink: Sink
    var closed = false

    override fun buffer(): Buffer {
        return buffer
    }

    init {
        this.sink = sink
    }

    @Throws(IOException::class)
    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // Only the complete-segment byte count is forwarded, so a trailing partial segment stays
        // in buffer until a later write fills it or until flush or close.
        val byteCount = buffer.completeSegmentByteCount()
        // A count of zero skips the downstream call entirely, so small writes cost no call to the
        // wrapped sink.
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    @Throws(IOException::class)
    override fun write(offset: Int, byteCount: Int, source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    fun writeString(string: String, charset: Charset): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeString(string, charset)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, 0, source.size)
        return emitCompleteSegments()
    }

    @Throws(IOException::class)
    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, this sends the partial tail too, so buffer is empty before
        // the wrapped sink is asked to flush.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    @Throws(IOException::class)
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The returned count is what buffer.write took from source, not what emitCompleteSegments
        // later passed downstream.
        val result: Int = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun close() {
        if (closed) {
            return
        }

        // Emit buffered data to the underlying sink, and close the sink even if that fails.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        // This is set even when the write or the close threw, so a second close returns early
        // instead of retrying. The write failure wins, and a close failure is rethrown only when
        // the write succeeded.
        closed = true
        if (thrown != null) throw thrown
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}

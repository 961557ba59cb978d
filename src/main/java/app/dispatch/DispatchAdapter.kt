/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs an integer kind
 * with a target object, and every interface method casts the target (sometimes the argument too)
 * to the type its kind expects and forwards the call. A kind and target that do not match fail
 * only at call time, with a ClassCastException. sendRequest does more than forward: it treats the
 * target as a transport backend and sends a JSON batch, gzipped, as an HTTP POST. It turns
 * connection, encoding and HTTP outcomes into a response holding a status code, an optional
 * redirect URL and a wait time.
 */
package app.dispatch

import android.content.Intent
import android.util.Log
import app.analytics.AnalyticsCallbacks
import app.codec.EncoderHolder
import app.deferred.DeferredValue
import app.deferred.ValueProvider
import app.encoding.JsonEncoderSettings
import app.encoding.JsonEncodingContext
import app.handlers.ItemMappers
import app.logging.TransportLog
import androidx.media3.common.util.ListenerSet as ListenerQueue
import androidx.media3.common.Player as PlayerEvents
import androidx.media3.exoplayer.DecoderCounters as PlaybackCounters
import app.push.WakefulIntents
import app.rx.PairFunction
import app.rx.ValueConsumer
import app.rx.ValueFunction
import app.tasks.PendingTask
import app.tasks.TaskCompleteListener
import app.tasks.TaskCompletion
import tasks.TaskContinuation
import app.transport.TransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.huawei.hms.maps.HuaweiMap
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// kind selects which wrapped callback the shared interface methods delegate to
class DispatchAdapter(
    val kind: Int,
    val target: Any?
) : ListenerQueue.Event<Any?>, ValueFunction, ValueConsumer, PairFunction, HuaweiMap.OnMapLoadedCallback,
    DeferredValue.Handler, TaskContinuation<Any?, Any?>, TaskCompleteListener {

    /**
     * The event stamp is ignored and only the counters are stored, under kind 3. Kind 3 reaches
     * the else branch of invoke, which hands these counters to an analytics listener.
     */
    constructor(
        eventStamp: AnalyticsCallbacks.EventStamp,
        counters: PlaybackCounters
    ) : this(3, counters)

    /**
     * Stores the function under kind 18. onMapLoaded invokes the target with no arguments and does
     * not check the kind.
     */
    constructor(
        callback: Function0<*>
    ) : this(18, callback)

    /**
     * Called for each listener of a listener set. Kind 0 reads the player's current tracks at
     * dispatch time, and kind 1 passes the target as the cue list. Any other kind, such as 3 from
     * the counters constructor, reports the counters to an analytics listener.
     */
    override fun invoke(listener: Any) {
        when (this.kind) {
            0 -> (listener as PlayerEvents.Listener).onTracksChanged((this.target as PlayerEvents).currentTracks)
            1 -> (listener as PlayerEvents.Listener).onCues(this.target as com.google.common.collect.ImmutableList<androidx.media3.common.text.Cue>)
            else -> (listener as AnalyticsCallbacks).onCounters(this.target as PlaybackCounters)
        }
    }

    /**
     * Every branch invokes the target as a one-argument function and discards the result, so the
     * kind value does not change the outcome.
     */
    override fun accept(o: Any?) {
        when (this.kind) {
            14 -> (this.target as (Any?) -> Any?).invoke(o)
            28 -> (this.target as (Any?) -> Any?).invoke(o)
            else -> (this.target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * For most kinds this passes o to the target and returns the result. Kind 7 expects an
     * ItemMappers.EmptyItemMapper target instead. Kind 8 runs the function only for its side
     * effect and always returns 0, whatever the function produced.
     */
    override fun apply(o: Any): Any? {
        return when (this.kind) {
            2 -> (this.target as (Any?) -> Any?).invoke(o)
            4 -> (this.target as (Any?) -> Any?).invoke(o)
            6 -> (this.target as (Any?) -> Any?).invoke(o)
            7 -> (this.target as ItemMappers.EmptyItemMapper).invoke(o)
            8 -> {
                (this.target as (Any?) -> Any?).invoke(o)
                0
            }
            9 -> (this.target as (Any?) -> Any?).invoke(o)
            11 -> (this.target as (Any?) -> Any?).invoke(o)
            12 -> (this.target as (Any?) -> Any?).invoke(o)
            13 -> (this.target as (Any?) -> Any?).invoke(o)
            15 -> (this.target as (Any?) -> Any?).invoke(o)
            17 -> (this.target as (Any?) -> Any?).invoke(o)
            24 -> (this.target as (Any?) -> Any?).invoke(o)
            23 -> (this.target as (Any?) -> Any?).invoke(o)
            26 -> (this.target as (Any?) -> Any?).invoke(o)
            else -> (this.target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Kind 21 passes a CountDownLatch target and the task to Utils.a. Any other kind passes a
     * TaskCompletion target and the task to CrashlyticsWorker.e. Whatever that call returns is the
     * continuation's result.
     */
    override fun then(task: PendingTask): Any? {
        return when (this.kind) {
            21 -> Utils.a(this.target as CountDownLatch, task)
            else -> CrashlyticsWorker.e(this.target as TaskCompletion, task)
        }
    }

    /**
     * The target must be a TransportBackend and o a TransportBackend.Request. Failures while
     * opening or writing become status codes instead of being thrown: ConnectException and
     * UnknownHostException give 500, while EncodingException and any other IOException give 400.
     * An IOException while reading the status or the response body still propagates.
     */
    @Throws(IOException::class)
    fun sendRequest(o: Any?): TransportBackend.Response {
        val request = o as TransportBackend.Request
        val backend = this.target as TransportBackend
        val url: URL = request.url
        val tag = TransportLog.tag("CctTransportBackend")
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", *arrayOf<Any?>(url)))
        }
        // openConnection does not connect yet. The connection is made when the output stream is
        // first requested below, which is why connect failures are caught around the write.
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is a fixed 30 000 ms, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically. This lets 301, 302 and 307 reach the status
        // check below, where they are returned with their Location header.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", *arrayOf<Any?>("3.3.0")))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is added only when the request carries a non-null key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            val outputStream: OutputStream? = connection.outputStream
            try {
                // The nested try blocks close the gzip stream and then the raw stream even when
                // encoding fails. Any failure while closing is attached as a suppressed exception,
                // so the original error is the one rethrown and mapped to a status below.
                val gZIPOutputStream = GZIPOutputStream(outputStream)
                try {
                    val holder: EncoderHolder = backend.dataEncoder
                    val batch = request.batch
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    // The holder's config must be JsonEncoderSettings. Its encoder tables,
                    // fallback encoder and null-value flag set up a new JSON context that writes
                    // through the buffered gzip writer.
                    val settings = holder.config as JsonEncoderSettings
                    val encoderContext = JsonEncodingContext(
                        bufferedWriter,
                        settings.objectEncoders,
                        settings.valueEncoders,
                        settings.fallbackEncoder,
                        settings.ignoreNullValues
                    )
                    encoderContext.add(batch)
                    // finish and flush must run before the gzip stream closes; otherwise JSON
                    // still held in the writer buffers would be missing from the compressed body.
                    encoderContext.finish()
                    encoderContext.writer.flush()
                } catch (th: Throwable) {
                    try {
                        gZIPOutputStream.close()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
                // Closing the gzip stream writes its trailer, and the raw output stream is closed
                // after it.
                gZIPOutputStream.close()
            } catch (th: Throwable) {
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                }
                throw th
            }
            outputStream?.close()
        } catch (e2: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return TransportBackend.Response(500, null, 0L)
        } catch (e3: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e3)
            return TransportBackend.Response(500, null, 0L)
        } catch (e4: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return TransportBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.Response(400, null, 0L)
        }

        // Reading the status code waits for the server's reply. An IOException here is not mapped
        // to a status code.
        val responseCode = connection.responseCode
        val tag2 = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", *arrayOf<Any?>(responseCode)))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A redirect returns its Location header as the new URL, with a wait of zero.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return TransportBackend.Response(responseCode, URL(headerField), 0L)
        } else if (responseCode != 200) {
            return TransportBackend.Response(responseCode, null, 0L)
        } else {
            val inputStream: InputStream? = connection.inputStream
            val response = try {
                // The body is decompressed only when the server declared gzip content encoding;
                // otherwise the raw stream is parsed directly.
                val gZIPInputStream = if ("gzip" == connection.getHeaderField("Content-Encoding"))
                    GZIPInputStream(inputStream)
                else
                    inputStream
                val parsed = try {
                    // Of the parsed log response, only nextRequestWaitMillis is kept, as the wait
                    // value of the 200 response.
                    val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(gZIPInputStream))).nextRequestWaitMillis
                    TransportBackend.Response(responseCode, null, waitMillis)
                } catch (th: Throwable) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close()
                        } catch (th2: Throwable) {
                            th.addSuppressed(th2)
                        }
                    }
                    throw th
                }
                gZIPInputStream?.close()
                parsed
            } catch (th3: Throwable) {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (th4: Throwable) {
                        th3.addSuppressed(th4)
                    }
                }
                throw th3
            }
            inputStream?.close()
            return response
        }
    }

    override fun handle(provider: ValueProvider) {
        CrashlyticsNativeComponentDeferredProxy.b(this.target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Kinds 5 and 10 pick their handlers; any other kind expects a two-argument function.
     */
    override fun combine(o: Any?, o1: Any?): Any? {
        return when (this.kind) {
            5 -> (this.target as (Any?, Any?) -> Any?).invoke(o, o1)
            10 -> (this.target as (Any?, Any?) -> Any?).invoke(o, o1)
            else -> (this.target as (Any?, Any?) -> Any?).invoke(o, o1)
        }
    }

    override fun onComplete(task: PendingTask) {
        WakefulIntents.complete(this.target as Intent)
    }

    override fun onMapLoaded() {
        (this.target as Function0<*>).invoke()
    }
}

/*
 * Multiplexes several unrelated services through one class: the constructor picks an integer role
 * and stores that role's two collaborators in primary and extra, and each method casts those
 * fields to the types its role needs. The roles cover Room dependency queries, pooled byte copies,
 * handling of failed trigger registrations with exponential retry, Gson file persistence, a
 * type-keyed cache, task continuation and flow error forwarding. No method checks type before
 * casting, so a method called on a holder of another role fails at its cast; only toString
 * branches on type. All state lives in the two mutable fields and, for triggers, in the manager
 * held in extra.
 */
package app.dispatch

import android.os.Bundle
import androidx.work.impl.WorkDatabase_Impl
import app.injection2.AppContext
import cache.CacheKey
import org.bouncycastle.crypto.BlockCipher as FrameCipher
import collection.TypeCache
import app.loader.PooledByteStreams
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.onesignal.T0_2
import database.RoomStatement
import errors.FlowErrors
import flow.ContinuationHost
import flow.SuspendInvoker
import measurement.RetryTask
import measurement.TriggerContext
import measurement.TriggerFlags
import measurement.TriggerLogger
import measurement.TriggerManager
import measurement.TriggerRequest
import messaging.ResponseContinuations
import messaging.RpcExecutors
import messaging.TaskResultChannel
import pool.PooledBuffer
import org.bouncycastle.crypto.prng.drbg.CTRSP800DRBG as FrameBuilder
import org.bouncycastle.crypto.prng.EntropySource as FrameSeed
import tasks.TaskContinuation
import tasks.TaskResult
import worker.SignalIdProvider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder: [type] selects the role, [primary] and [extra] hold the collaborators of that role.
 */
class DataHolder(var primary: Any?, val type: Int, var extra: Any?) : SuspendInvoker, TaskContinuation<Bundle, Any?> {

    /**
     * Leaves both fields null; every method that casts primary or extra to a non-null type throws
     * on such a holder until the fields are assigned.
     */
    constructor(type: Int) : this(null, type, null)

    /**
     * Role 2: extra holds the TypeCache that putCachedEntry writes to while holding a lock on that
     * cache.
     */
    constructor() : this(AtomicReference<Any?>(), 2, TypeCache<Any, Any>())

    /**
     * Role 4 for handleTriggerFailure; the argument order is swapped here, so the request goes to
     * primary and the manager to extra.
     */
    constructor(manager: TriggerManager, request: TriggerRequest) : this(request, 4, manager)

    /**
     * Role 6 for the JSON file methods: primary supplies the file streams and extra does the Gson
     * reading and writing.
     */
    constructor(context: AppContext, gson: Gson) : this(context, 6, gson)

    /**
     * Role 3 for the pooled-byte methods: primary supplies the memory chunks and extra performs
     * the stream copy.
     */
    constructor(pool: MemoryChunkPool, pooledByteStreams: PooledByteStreams) : this(pool, 3, pooledByteStreams)

    /**
     * Role 7: the dependency queries run against primary, and a SignalIdProvider over the same
     * database is kept in extra.
     */
    constructor(database: WorkDatabase_Impl) : this(database, 7, SignalIdProvider(database))

    /**
     * After this, any method that casts a field to a non-null type throws instead of reaching its
     * collaborator.
     */
    fun clearReferences() {
        primary = null
        extra = null
    }

    /**
     * A failed task, a null bundle or a bundle without the google.messenger key is returned
     * unchanged. Only a successful bundle with that key sends the Bundle in extra through the
     * channel in primary. The returned task then carries that send's result, continued by
     * ResponseContinuations on RpcExecutors.DEFAULT.
     */
    override fun then(result: TaskResult<Bundle>): Any? {
        var error = result
        val target = this.primary as TaskResultChannel
        if (error.isSuccessful) {
            val bundle = error.result as Bundle?
            if (bundle != null) {
                if (bundle.containsKey("google.messenger"))
                    error = target.send(this@DataHolder.extra as Bundle)
                        .onSuccessTask(RpcExecutors.DEFAULT, ResponseContinuations.INSTANCE)
            }
        }
        return error
    }

    /**
     * Each call builds a new generator; primary must hold the block cipher engine and the argument
     * supplies the entropy.
     */
    fun buildEncryptedFrame(streams4Arg: FrameSeed): FrameBuilder {
        // An AES-256 CTR_DRBG (256-bit key and strength). Its seed material is the source's output
        // followed by the bytes held in extra.
        return FrameBuilder(this.primary as FrameCipher, 256, 256, streams4Arg, this.extra as ByteArray?, null)
    }

    /**
     * Returns the id of each work item that depends on workSpecId, one per matching dependency
     * row, in cursor order. A null id is bound as SQL NULL, and because prerequisite_id=NULL is
     * never true, the result is then an empty list.
     */
    fun getDependentWorkIds(workSpecId: String?): ArrayList<String> {
        val statement = RoomStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val database = this.primary as WorkDatabase_Impl
        // Room's guard against running this blocking query from inside a suspending transaction;
        // it throws rather than query.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        try {
            // cursor.count presizes the list to the number of rows.
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            // The finally block runs on success and on exception, so the cursor is closed and the
            // statement is released back to RoomStatement either way; the statement must not be
            // used after release.
            cursor.close()
            statement.release()
        }
    }

    /**
     * True when no dependency of workSpecId names a prerequisite whose workspec state differs from
     * 2, including work with no dependency rows at all. COUNT(*)=0 yields 1 for zero matches and 0
     * otherwise. For example, with two prerequisites, one in state 2 and one not, the count is 1,
     * so the result is false. A null id matches no rows and gives true.
     */
    fun hasCompletedAllPrerequisites(workSpecId: String?): Boolean {
        val statement = RoomStatement.acquire(1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        val database = this.primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0) != 0
            }
            // A COUNT query without GROUP BY yields one row, so this is reached only if the cursor
            // comes back empty.
            return false
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Copies the whole stream into pool-backed memory and returns it as one buffer. The output
     * stream is closed in finally, so its pooled memory is released even when the copy throws.
     */
    fun readPooledBytes(stream: InputStream): PooledBuffer {
        val pool = this.primary as MemoryChunkPool
        val outputStream = MemoryPooledByteBufferOutputStream(pool)
        try {
            (this.extra as PooledByteStreams).copy(stream, outputStream)
            return outputStream.toByteBuffer()
        } finally {
            outputStream.close()
        }
    }

    /**
     * Same as readPooledBytes, except that size sets the output stream's starting capacity, so a
     * correct size means the stream need not grow while copying.
     */
    fun readPooledBytesWithSize(stream: InputStream, size: Int): PooledBuffer {
        val pool = this.primary as MemoryChunkPool
        val outputStream = MemoryPooledByteBufferOutputStream(pool, size)
        try {
            (this.extra as PooledByteStreams).copy(stream, outputStream)
            return outputStream.toByteBuffer()
        } finally {
            outputStream.close()
        }
    }

    /**
     * Unlike the read methods, this leaves closing to the caller, who must close the stream to
     * release its pooled memory.
     */
    fun newPooledOutputStream(): MemoryPooledByteBufferOutputStream {
        val pool = this.primary as MemoryChunkPool
        return MemoryPooledByteBufferOutputStream(pool)
    }

    /**
     * Handles a failed registration of the request in primary, using the manager in extra. It
     * first clears isRegistering. It then either classifies the throwable and queues, delays or
     * drops the request, or, when error handling is off, only calls scheduleNext and logs.
     */
    fun handleTriggerFailure(throwable: Throwable) {
        val manager = this.extra as TriggerManager
        manager.checkState()
        manager.isRegistering = false
        val context = manager.owner as TriggerContext
        if (context.config.isEnabled(null, TriggerFlags.HANDLE_TRIGGER_ERRORS)) {
            // 1: retry later, 2: back off and retry, 3: drop the request
            val errorKind: Int
            // Without classification, every throwable is kind 2. With it, a null message is also
            // kind 2. An IllegalStateException, a message containing garbage collected, or a class
            // named ServiceUnavailableException gives kind 1. A SecurityException whose message
            // does not end with READ_DEVICE_CONFIG gives kind 3, and anything else gives kind 2.
            if (context.config.isEnabled(null, TriggerFlags.CLASSIFY_TRIGGER_ERRORS)) {
                val message = throwable.message
                // Reset on every classified failure, even when the message is null, so the flag
                // ends true only for a kind 1 error whose message contains Background.
                manager.backgroundRestricted = false
                errorKind = if (message != null) {
                    if (throwable is IllegalStateException ||
                        message.contains("garbage collected") ||
                        throwable.javaClass.simpleName == "ServiceUnavailableException"
                    ) {
                        if (message.contains("Background")) {
                            manager.backgroundRestricted = true
                        }
                        1
                    } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        3
                    } else {
                        2
                    }
                } else {
                    2
                }
            } else {
                errorKind = 2
            }
            val request = this.primary as TriggerRequest
            // Shifts kinds 1 to 3 onto the branch labels 0 to 2.
            when (errorKind - 1) {
                0 -> {
                    manager.logger().warnings.reportPair(
                        TriggerLogger.wrap(context.metadata().appId()),
                        TriggerLogger.wrap(throwable.toString()),
                        "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
                    // A retriable error resets the backoff, so a later back-off failure starts
                    // again from 1 second.
                    manager.retryDelaySeconds = 1
                    manager.pendingQueue().add(request)
                }
                1 -> {
                    manager.pendingQueue().add(request)
                    // Backoff trace starting from 1: successive failures schedule retries after 1,
                    // 2, 4, 8, 16 and 32 seconds, doubling each time. The next failure finds 64,
                    // resets the delay to 1 and schedules nothing, although the request has
                    // already been queued.
                    if (manager.retryDelaySeconds > 32) {
                        manager.retryDelaySeconds = 1
                        manager.logger().warnings.reportPair(
                            TriggerLogger.wrap(context.metadata().appId()),
                            TriggerLogger.wrap(throwable.toString()),
                            "registerTriggerAsync failed. May try later. App ID, throwable")
                        return
                    }
                    manager.logger().warnings.reportTriple(
                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        TriggerLogger.wrap(context.metadata().appId()),
                        TriggerLogger.wrap(manager.retryDelaySeconds.toString()),
                        TriggerLogger.wrap(throwable.toString()))
                    val delay = manager.retryDelaySeconds
                    // The retry task is created once and reused by later failures.
                    if (manager.retryTask == null) {
                        manager.retryTask = RetryTask(manager, context)
                    }
                    // The delay is converted from seconds to milliseconds before scheduling.
                    manager.retryTask.schedule((delay * 1000).toLong())
                    manager.retryDelaySeconds = manager.retryDelaySeconds shl 1
                }
                2 -> {
                    manager.logger().errors.reportPair(
                        TriggerLogger.wrap(context.metadata().appId()),
                        throwable,
                        "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                    // A dropped request still has its timestamp recorded under its id: the stored
                    // map is read, updated and written back, and then the backoff is reset.
                    val registrations = manager.storage().loadTriggerTimes()
                    val triggerTime = request.timestamp
                    registrations.put(request.id, triggerTime)
                    manager.storage().saveTriggerTimes(registrations)
                    manager.retryDelaySeconds = 1
                    manager.scheduleNext()
                }
                else -> {}
            }
        } else {
            manager.scheduleNext()
            manager.logger().errors.report(throwable, "registerTriggerAsync failed with throwable")
        }
    }

    fun putCachedEntry(keyType: Class<*>, configType: Class<*>, extraType: Class<*>, entries: List<Any>) {
        // The key combines the three classes, and locking on the cache object serializes
        // concurrent puts from holders that share it.
        synchronized(this.extra as TypeCache<Any, Any>) {
            (this.extra as TypeCache<Any, Any>).put(
                CacheKey(keyType, configType, extraType),
                entries)
        }
    }

    // Collects the source held in primary and hands any failure to the handler held in extra.
    override suspend fun invokeSuspending(receiver: ContinuationHost) {
        // A non-null result is passed to the handler in extra, with receiver as the handler's
        // receiver; a null result skips the handler.
        val error = FlowErrors.collectCatching(this.primary as SuspendInvoker, receiver)
        if (error != null) {
            (this.extra as suspend ContinuationHost.(Throwable) -> Unit).invoke(receiver, error)
        }
    }

    /** The file [key] read as a T, its type taken from a TypeToken. */
    inline fun <reified T> readJsonFile(key: String): T? = readJsonFile(key, object : TypeToken<T>() {}.type) as T?

    fun readJsonFile(fileName: String?, type: Type): Any? {
        // Parses the whole file as UTF-8 JSON with Gson. Closing the BufferedReader through use
        // also closes the reader and the file stream, even when parsing throws. Because type
        // carries generic arguments, a List<Foo> type yields Foo elements rather than raw maps.
        val context = this.primary as AppContext
        val stream = context.openFileInput(fileName)
        InputStreamReader(stream, Charsets.UTF_8).let { reader ->
            BufferedReader(reader, 8192).use { br ->
                val gson = this.extra as Gson
                val typeDescriptor = TypeToken.get(type) as TypeToken<Any>
                return gson.fromJson(br, typeDescriptor)
            }
        }
    }

    fun writeJsonFile(fileName: String?, element: com.google.gson.JsonElement) {
        val context = this.primary as AppContext
        // Mode 0 is MODE_PRIVATE, which replaces any existing content of the file rather than
        // appending to it.
        val stream = context.openFileOutput(fileName, 0)
        OutputStreamWriter(stream, Charsets.UTF_8).let { writer ->
            BufferedWriter(writer, 8192).use { bw ->
                val gson = this.extra as Gson
                try {
                    // Writing through gson.newJsonWriter applies this Gson instance's settings,
                    // such as pretty printing and HTML escaping. An IOException is rethrown as
                    // Gson's unchecked JsonIOException.
                    gson.toJson(element, gson.newJsonWriter(bw))
                } catch (e: IOException) {
                    throw JsonIOException(e)
                }
                bw.flush()
            }
        }
    }

    /**
     * Like writeJsonFile, but it serializes any object using typeToken, so the given type rather
     * than the runtime class of data drives serialization.
     */
    fun writeTypedJsonFile(key: String?, typeToken: Type, data: Any?) {
        val context = this.primary as AppContext
        val stream = context.openFileOutput(key, 0)
        OutputStreamWriter(stream, Charsets.UTF_8).let { writer ->
            BufferedWriter(writer, 8192).use { bw ->
                val gson = this.extra as Gson
                try {
                    gson.toJson(data, typeToken, gson.newJsonWriter(bw))
                } catch (e: IOException) {
                    throw JsonIOException(e)
                }
                bw.flush()
            }
        }
    }

    override fun toString(): String {
        // Only role 5 produces JSON; every other type falls back to Object's default string.
        if (this.type != 5) return super.toString()
        val json = JSONObject()
        try {
            json.put("from", (this.primary as T0_2).a())
            json.put("to", (this.extra as T0_2).a())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }
}

/*
 * Fills many callback and provider roles with one class, and each role reads the single target
 * field as the type it needs. Depending on the constructor, target holds a set, a map, a
 * main-thread Handler, a function or any passed object. Each method casts target, so calling a
 * method that does not match it throws ClassCastException. The roles resume coroutines from
 * Retrofit calls, resolve URLs through a GrsClient, start and stop location updates, record
 * TimedRecords, notify pending-value listeners, apply window insets and copy a stream to a file.
 */
package app.support

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.coroutines.CancellableContinuation
import app.diagnostics.LocationLog
import app.encoding.DataEncoder
import app.encoding.EncodeOptions
import app.functions.ValueConsumer
import app.grs.GrsUrlProvider
import app.logging.Logger
import app.memory.ArrayPool
import app.pending.PendingValue
import app.pending.ReadyListener
import app.providers.LocationRequestProvider
import app.records.TimedRecord
import app.registry.RequestRegistry
import app.requests.LocationRequestEntry
import app.values.LoadedValue
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class MultiAdapter : DataEncoder, Callback<Any?>, ValueConsumer, OnApplyWindowInsetsListener,
    ObjectConstructor<Any?>, GrsUrlProvider {

    /**
     * Shared by every role: a constructor sets it, and each method casts it to its own expected
     * type.
     */
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(target: (Any?) -> Unit) {
        this.target = target
    }

    /**
     * Code 8 creates a LinkedHashSet and 10 an asynchronous Handler on the main looper. Any other
     * code creates a LinkedHashMap, such as the map that register fills.
     */
    constructor(direction: Int) {
        target = when (direction) {
            8 -> LinkedHashSet<Any?>()
            10 -> {
                val looper = Looper.getMainLooper()
                // From API 28, Handler.createAsync is available. Older versions reach the
                // Handler(Looper, Callback, boolean) constructor by reflection, with async set to
                // true.
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(looper)
                } else {
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true) as Handler
                    } catch (e: IllegalAccessException) {
                        // Reflection failures fall back to an ordinary Handler on the same looper.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(looper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor is rethrown unwrapped if it
                        // is a RuntimeException or Error; otherwise it is wrapped in a
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) throw cause
                        if (cause is Error) throw cause
                        throw RuntimeException(cause)
                    }
                }
            }
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    constructor() {}

    override fun ucsComponentUrl(): String {
        // Appends a fixed path to the URL for the CDN key; credentialsUrl does the same with the
        // ROOT key.
        return grsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"
    }

    override fun accept(value: Any?) {
        // Needs the function constructor; the value is passed straight to that function.
        val action = target as Function1<Any?, Unit>
        action.invoke(value)
    }

    override fun credentialsUrl(): String {
        return grsUrl("ROOT") + "/tsms/v2/credentials"
    }

    /**
     * Retrofit success callback. A 2xx response with a body resumes the continuation with that
     * body. A 2xx response with a null body resumes with KotlinNullPointerException, naming the
     * service method taken from the request's Invocation tag. Any other status resumes with
     * HttpException.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val responseBody = response.body()
        val callback = target as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            if (responseBody == null) {
                val invocation = call.request().tag(Invocation::class.java)
                val method = invocation!!.method()
                val e = KotlinNullPointerException("Response from " +
                        method.declaringClass.name +
                        '.' +
                        method.name +
                        " was null but response body type was declared as non-null")
                callback.resumeWithException(e)
            } else {
                callback.resume(responseBody)
            }
        } else {
            callback.resumeWithException(HttpException(response))
        }
    }

    /**
     * Starts location updates for an entry. Nothing is requested if the request, listener or
     * LocationRequest is missing, or if the priority is not one of the five listed values. The
     * native request is tried first, and reflection-type failures fall back to
     * requestLocationUpdates; SecurityException or any other exception is only logged.
     */
    fun requestLocation(entry: LocationRequestEntry) {
        val updatesRequest: RequestLocationUpdatesRequest? = entry.request
        if (updatesRequest == null) {
            LocationLog.info("NLPProvider", "locationRequest is invalid")
            return
        }
        val request = updatesRequest.locationRequest
        LocationLog.info("NLPProvider", "requestLocation, LocationRequest is " + request.toString())
        val provider = target as LocationRequestProvider
        val listener = entry.listener
        // The provider's monitor serializes this with removeLocationUpdates; each return inside
        // leaves requestLocation and releases the lock.
        synchronized(provider) {
            if (listener != null) {
                val locationRequest: LocationRequest? = updatesRequest.locationRequest
                if (locationRequest == null) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
                    return
                }
                val priority = locationRequest.priority
                // Only these priorities are served by the network provider.
                val providerName = if (priority != 100 && priority != 102 && priority != 104 && priority != 300
                    && priority != 400) "" else "network"
                // Any priority outside the list yields an empty name and ends the call without
                // registering anything.
                if (TextUtils.isEmpty(providerName)) {
                    return
                }
                val interval = Math.min(locationRequest.interval, Long.MAX_VALUE)
                val displacement = Math.min(locationRequest.smallestDisplacement, Float.MAX_VALUE)
                try {
                    provider.requestLocationByNative(listener, locationRequest, providerName, interval, displacement)
                    return
                } catch (e: ClassNotFoundException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException")
                } catch (e: IllegalAccessException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative IllegalAccessException")
                } catch (e: InstantiationException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative InstantiationException")
                } catch (e: NoSuchMethodException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException")
                } catch (e: InvocationTargetException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException")
                } catch (e: SecurityException) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative SecurityException")
                    return
                } catch (e: Exception) {
                    LocationLog.error("NativeNetworkProvider", "requestLocationByNative other exception")
                    return
                }
                // Reached only after one of the five reflection-type catches above.
                provider.requestLocationUpdates(providerName, interval, displacement, listener)
                return
            }
            // Reached only when the entry has no listener.
            LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument")
        }
    }

    override fun haUrl(): String {
        return grsUrl("HA")
    }

    /**
     * Asks the GrsClient synchronously for the given key under a fixed service name, logs the
     * result and returns it unchanged.
     */
    fun grsUrl(type: String): String {
        val url = (target as GrsClient).synGetGrsUrl("com.huawei.tsms", type)
        Logger.info("InnerGrsUrlImpl", "synGetGrsUrl : {0}", url)
        return url
    }

    /**
     * Keys records by their first time value and keeps only the first record seen per key, in
     * insertion order; a record with empty times is skipped. Example: for two records whose times
     * both start with 5, only the first stays in the map.
     */
    fun register(record: TimedRecord) {
        val times = record.times
        if (times.size > 0) {
            val map = target as LinkedHashMap<Any?, Any?>
            if (!map.containsKey(times[0])) {
                map.put(record.times[0], record)
            }
        }
    }

    fun resolve(value: LoadedValue) {
        // Stores the value and calls onReady on each listener in iteration order. It then clears
        // the listeners and the task, so a later resolve does not notify them again.
        val holder = target as PendingValue
        holder.value = value
        holder.listeners.iterator().forEach {
            (it as ReadyListener).onReady()
        }
        holder.listeners.clear()
        holder.task = null
    }

    /**
     * Never returns normally: it throws JsonIOException carrying the message stored in target.
     */
    override fun construct(): Any? {
        val errorMessage = target as String
        throw JsonIOException(errorMessage)
    }

    /**
     * Stops updates for the listener under the provider's lock. On success, return@synchronized
     * leaves only the locked block, so the request is still removed from RequestRegistry
     * afterwards. IllegalArgumentException keeps the default log message, other failures log their
     * own, and none is rethrown.
     */
    fun removeLocationUpdates(entry: LocationRequestEntry) {
        val listener = entry.listener
        if (listener != null) {
            val provider = target as LocationRequestProvider
            synchronized(provider) {
                var message = "removeUpdates, IllegalArgumentException"
                try {
                    provider.locationManager.removeUpdates(listener)
                    return@synchronized
                } catch (e: IllegalArgumentException) {
                } catch (e: SecurityException) {
                    message = "removeUpdates, SecurityException"
                } catch (e: Exception) {
                    message = "removeUpdates, other exception"
                }
                LocationLog.error("NativeNetworkProvider", message)
            }
        }
        entry.request?.let {
            RequestRegistry.getInstance().remove(it)
        }
    }

    /**
     * Keeps the insets only when the layout fits system windows, otherwise null, and acts only
     * when that value differs from g. It then enables drawing only when v is set and topInset is
     * positive, and requests layout. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as AppBarLayout
        val windowInsets = if (layout.fitsSystemWindows) insets else null
        if (Objects.equals(layout.g, windowInsets).not()) {
            layout.g = windowInsets
            val flag = layout.v != null && layout.topInset > 0
            layout.setWillNotDraw(flag.not())
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Copies the stream into file through a 64 KiB buffer taken from the pool. Returns true when
     * the copy and close finish, and false after an IOException, which is logged at debug level.
     * Any other Throwable is rethrown. On each path the buffer goes back to the pool.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java)
        val byteArray = buffer as ByteArray
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val length = inputStream.read(byteArray)
                // read returns -1 at end of stream; any other count, even zero, is written as is.
                if (length == -1) break
                outputStream.write(byteArray, 0, length)
            }
            outputStream.close()
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            pool.put(byteArray)
            return false
        } catch (t: Throwable) {
            try {
                outputStream?.close()
            } catch (ignored: IOException) {
            }
            pool.put(byteArray)
            throw t
        }
        try {
            outputStream?.close()
        } catch (ignored: IOException) {
        }
        pool.put(byteArray)
        return true
    }

    /**
     * Retrofit failure callback: resumes the continuation with e as a failed Result.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        val body = Result.failure<Any?>(e)
        val t = target as CancellableContinuation<Any?>
        t.resumeWith(body)
    }
}

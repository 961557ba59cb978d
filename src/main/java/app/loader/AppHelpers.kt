/*
 * Collects unrelated static helpers and implements four interfaces in one class. The companion
 * holds a lazily created shared instance, checks on HTTP methods, a bridge from Status to a
 * callback, routing for coroutine errors, a runner for the cleanups of a data migration, a
 * character-offset encoder, and small exception and validator factories. The instance side
 * recovers from native link errors by reunpacking library sources, and it constructs fresh deques.
 */
package app.loader

import android.util.Log
import androidx.viewbinding.ViewBinding
import app.coroutine.CoroutineErrors
import app.datastore.DataUpdater
import app.datastore.MigrationTransform
import app.dto.ResultCallback
import app.errors.ErrorTracker
import app.logging.UcsLog
import app.support.ComponentContract
import app.support3.ResultInterceptor
import app.validation.AlphanumericValidator
import com.facebook.imagepipeline.producers.f0_2
import com.facebook.soloader.t_2
import com.facebook.soloader.u_2
import com.facebook.soloader.y_2
import com.facebook.soloader.a
import com.facebook.soloader.c
import com.facebook.soloader.e
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.gson.internal.ObjectConstructor
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class AppHelpers : LinkErrorRecovery, ResultInterceptor, ObjectConstructor<Any>, ComponentContract {
    companion object {
        @JvmField
        var listener: config.ConfigProvider? = null
        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppHelpers {
            // This method is synchronized, so first calls that race still create one instance.
            // Because instance is a public var, setting it to null makes the next call build a new
            // one.
            if (instance == null) { instance = AppHelpers() }
            return instance!!
        }

        @JvmStatic
        fun handleCoroutineError(context: CoroutineContext, throwable: Throwable) {
            // Cancellation is normal coroutine shutdown, so it is dropped without being tracked.
            if (throwable is CancellationException) return
            // If tracking itself throws, that error goes to f0_2.b along with the original, and
            // the original then goes to CoroutineErrors.handleUncaught.
            try { ErrorTracker.track(throwable) }
            catch (t: Throwable) { f0_2.b(throwable, t); CoroutineErrors.handleUncaught(context, throwable) }
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The match is exact and case-sensitive: "POST" returns true, but "post" and "GET"
            // return false.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" ||
                    method == "MOVE"
        }

        // Runs the cleanups collected by the transform; every cleanup runs, failures are combined and rethrown.
        @JvmStatic
        suspend fun processAll(items: List<Any?>, updater: DataUpdater) {
            // The cleanups run only after update returns, so a failing update throws before any
            // cleanup runs.
            val cleanUps = ArrayList<suspend () -> Unit>()
            updater.update(MigrationTransform(items, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (t: Throwable) {
                    // The first failure is kept as the one to rethrow. Each later failure is
                    // handed to f0_2.b with it, and the loop continues.
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = t
                    } else {
                        f0_2.b(failure, t)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmField
        var unpackThread: Thread? = null

        @JvmStatic
        fun completeWithStatus(status: Status, result: Any?, callback: ResultCallback) {
            // A status code of 0 or below counts as success and delivers result to onSuccess. Any
            // positive code fails the task instead.
            if (status.statusCode <= 0) {
                callback.onSuccess(result)
            } else {
                val exception: ApiException
                if (status.hasResolution()) {
                    exception = ResolvableApiException(status)
                } else {
                    exception = ApiException(status)
                }
                callback.task.setException(exception)
            }
        }

        // Offsets each character by its position multiplied by the given step.
        @JvmStatic
        fun hashString(lib: Int, inputStr: String): String {
            val sb1 = java.lang.StringBuilder()
            for ((index, element) in inputStr.withIndex()) {
                // For example, with lib 2 and input "ab": 'a' (97) plus 0 gives 97, and 'b' (98)
                // plus 2 gives 100, 'd', so the result is "ad". Sums above 65535 wrap, because
                // toChar keeps only the low 16 bits.
                val itemCode = index * lib + element.code
                sb1.append((itemCode).toChar())
            }
            return sb1.toString()
        }

        @JvmField
        var reunpacking = false

        @JvmStatic
        fun createException(tag: String, format: String, args: Array<Any>, code: Long, message: String): UcsException {
            // The method only logs and builds the exception; the caller must throw the returned
            // value.
            UcsLog.error(tag, format, args)
            return UcsException(code, message)
        }

        @JvmStatic
        fun <T> asList(array: Array<T>): kotlin.jvm.internal.a_2<T> = kotlin.jvm.internal.a_2(array)

        @JvmStatic
        fun createMessage(binding: ViewBinding): AlphanumericValidator {
            val context = binding.root.context
            val string: String = context.getString(2132017507)
            return AlphanumericValidator(string)
        }

        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean { return method != "GET" && method != "HEAD" }
    }

    // Forces a fresh unpack of every unpacking source that is not APK based.
    override fun recover(error: UnsatisfiedLinkError, soSources: Array<com.facebook.soloader.v_2>): Boolean {
        // Returns false without doing anything for errors that are not u_2, or that are t_2.
        if (error !is u_2) return false
        if (error is t_2) return false
        val missingLibrary = error.a
        Log.e("SoLoader", "Reunpacking NonApk UnpackingSoSources due to ${error}" + (if (missingLibrary == null) "" else ", retrying for specific library $missingLibrary"))
        for (soSource in soSources) {
            if (soSource is y_2) {
                val source = soSource
                if (source !is com.facebook.soloader.c_2) {
                    try {
                        Log.e("SoLoader", "Runpacking ${source.c()}")
                        // This runs only on y_2 sources that are not c_2; all other sources are
                        // skipped.
                        source.e(2)
                    } catch (unpackException: Exception) {
                        Log.e("SoLoader", "Encountered an exception while reunpacking ${source.c()} for library $missingLibrary: ", unpackException)
                        // The first failure ends the loop, so the sources after it are not
                        // reunpacked.
                        return false
                    }
                }
            }
        }
        // Returns true when no reunpack threw, which includes the case where no source qualified.
        return true
    }

    override fun construct(): Any {
        // Each call returns a new empty deque, so constructed objects never share one collection.
        return ArrayDeque<Any?>()
    }
}

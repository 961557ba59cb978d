package app.logging

import com.google.android.datatransport.runtime.logging.Logging

/** Datatransport's log (com.google.android.datatransport.runtime.logging.Logging) under the names the backend uses. */
object TransportLog {
    /** The Android log tag Logging writes [name]'s lines under. */
    fun tag(name: String): String = "TRuntime.$name"

    fun error(name: String, message: String, e: Throwable) = Logging.e(name, message, e)

    fun debug(name: String, format: String, arg: Any?) = Logging.d(name, format, arg)
}

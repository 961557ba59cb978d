package app.measurement

import android.os.Bundle

/** Records an analytics event with its origin, parameters and time. */
interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?, checkOrigin: Boolean, isPublic: Boolean, timestamp: Long)
}

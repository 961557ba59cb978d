package app.measurement

import android.os.Bundle

/** Told of an analytics event from the given origin. */
interface EventCallback {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}

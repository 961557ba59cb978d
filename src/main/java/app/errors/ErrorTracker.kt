package app.errors

import android.util.Log

/** Records an error that no one caught. */
object ErrorTracker {
    @JvmStatic
    fun track(throwable: Throwable) {
        Log.e("ErrorTracker", "Uncaught error", throwable)
    }
}

// Stand-in for HMS Location Kit lite's log (not on Maven Central): writes to the Android log.
package logging

import android.util.Log

object Logger {
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}

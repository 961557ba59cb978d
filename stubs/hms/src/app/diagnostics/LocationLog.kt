// Stand-in for the HMS Location Kit's internal log (not on Maven Central): writes to the Android log.
package app.diagnostics

import android.util.Log

object LocationLog {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}

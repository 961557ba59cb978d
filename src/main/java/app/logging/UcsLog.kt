package app.logging

import android.util.Log
import java.text.MessageFormat

/** Info and error lines of the security helpers; format is a MessageFormat pattern filled with args. */
object UcsLog {
    @JvmStatic
    fun error(tag: String, format: String, args: Array<Any>) {
        Log.e(tag, MessageFormat.format(format, *args))
    }

    @JvmStatic
    fun info(tag: String, format: String, vararg args: Any?) {
        Log.i(tag, MessageFormat.format(format, *args))
    }
}

package app.logging

import android.util.Log
import java.text.MessageFormat

/** Error lines of the security helpers; format is a MessageFormat pattern filled with args. */
object UcsLog {
    @JvmStatic
    fun error(tag: String, format: String, args: Array<Any>) {
        Log.e(tag, MessageFormat.format(format, *args))
    }
}

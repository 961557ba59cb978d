package app.log

import android.util.Log
import java.text.MessageFormat

/** Error log lines whose message is a MessageFormat pattern ({0}, {1} ...) filled with args. */
object Logger {
    @JvmStatic
    fun error(tag: String?, format: String, vararg args: Any?) {
        Log.e(tag, MessageFormat.format(format, *args))
    }
}

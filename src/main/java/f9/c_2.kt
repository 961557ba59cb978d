package f9

import android.util.Log

/** The SDK's logger; h writes an info line under tag. */
object c_2 {
    @JvmStatic
    fun h(tag: String, message: String) {
        Log.i(tag, message)
    }
}

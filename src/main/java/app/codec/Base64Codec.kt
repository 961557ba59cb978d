package app.codec

import android.util.Base64

/** Base64 text of bytes; flags are android.util.Base64's (2 no wrap, 10 no wrap and URL safe). */
object Base64Codec {
    @JvmStatic
    fun encode(flags: Int, bytes: ByteArray): String = Base64.encodeToString(bytes, flags)
}

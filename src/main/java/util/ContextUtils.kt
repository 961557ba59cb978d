package util

import app.crypto2.StringCipher

/** Encrypts and decrypts strings with the cipher the caller hands in. */
object ContextUtils {

    @JvmStatic
    fun encrypt(value: String, cipher: StringCipher): String = cipher.encrypt(value)

    @JvmStatic
    fun decrypt(value: String, cipher: StringCipher): String = cipher.decrypt(value)
}

/*
 * Implements StringCipher by passing each string to a new CipherEngine in encrypt or decrypt mode.
 * The same fixed key and vector arguments are used for both directions.
 */
package app.crypto2

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class BlankKeyCipher : StringCipher {
    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun decrypt(str: String): String {
        // A new engine is built on each call, so no engine instance is shared between calls. Only
        // decrypt declares the checked exceptions for Java callers.
        return CipherEngine().run(str, "", CipherEngine.CipherMode.DECRYPT, "")
    }

    override fun encrypt(str: String): String {
        return CipherEngine().run(str, "", CipherEngine.CipherMode.ENCRYPT, "")
    }
}

/*
 * Implements StringCipher with a key and vector from AppHelpers.hashString. Both are computed once
 * and reused by every call. Each call still builds its own CipherEngine, with the key second and
 * the vector last.
 */
package app.crypto2

import app.loader.AppHelpers
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class KeyedCipher : StringCipher{
    companion object{
        /**
         * Computed in the companion object when the class is first initialized. Shared by all
         * instances, so hashString runs once per process rather than per call.
         */
        private val secretKey = AppHelpers.hashString(-2, "")
        private val initVector = AppHelpers.hashString(-3, "")
    }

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
        return CipherEngine().run(str, secretKey, CipherEngine.CipherMode.DECRYPT, initVector)
    }

    override fun encrypt(str: String): String {
        return CipherEngine().run(str, secretKey, CipherEngine.CipherMode.ENCRYPT, initVector)
    }
}

/*
 * Turns text into Base64 ciphertext and back in one call, with the mode choosing the direction;
 * decrypting needs the same key and IV strings the text was encrypted with.
 */
package app.crypto2

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the key and IV the caller passes, taken as UTF-8 bytes and zero-padded
 * to the block size (a 16-byte key unless the key is longer); the ciphertext travels as Base64.
 */
class CipherEngine {

    enum class CipherMode { ENCRYPT, DECRYPT }

    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun run(text: String, key: String, mode: CipherMode, initVector: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        // Picks the smallest AES key size that holds the key bytes: 10 bytes give 16, 20 give 24,
        // 30 give 32, and a 40-byte key is cut to its first 32.
        val keySize = if (keyBytes.size > 24) 32 else if (keyBytes.size > 16) 24 else 16
        val keySpec = SecretKeySpec(keyBytes.copyOf(keySize), "AES")
        // The IV is cut or zero-padded to exactly 16 bytes, the AES block size.
        val ivSpec = IvParameterSpec(initVector.toByteArray(Charsets.UTF_8).copyOf(16))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        return if (mode == CipherMode.ENCRYPT) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // Input that is not valid Base64 makes decode throw; a wrong key or IV usually ends in
            // BadPaddingException from doFinal.
            String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
        }
    }
}

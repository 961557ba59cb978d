package crypto

import app.crypto2.StringCipher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** The MOB host answers with the ciphertext of the JSON result as the whole body. */
object SignedCryptoHelper {

    @JvmStatic
    fun decrypt(response: Response, cipher: StringCipher): Response {
        val plain = cipher.decrypt(response.peekBody(Long.MAX_VALUE).string().trim())
        response.close()
        return response.newBuilder()
            .body(plain.toResponseBody("application/json; charset=UTF-8".toMediaType()))
            .build()
    }
}

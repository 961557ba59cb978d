package crypto

import app.crypto2.StringCipher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The WSI envelope: every encrypted request goes to one endpoint, so the payload names its
 * operation in "Method"; the answer is {"Data": "<ciphertext of the JSON result>"}.
 */
object CryptoHelper {

    @JvmStatic
    fun putMethodInfo(body: JsonObject, action: String) {
        body.addProperty("Method", action)
    }

    /** Throws when the body is no envelope; the interceptor then keeps the response as it came. */
    @JvmStatic
    fun decrypt(response: Response, cipher: StringCipher): Response {
        val envelope = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).asJsonObject
        val plain = cipher.decrypt(envelope.get("Data").asString)
        response.close()
        return response.newBuilder()
            .body(plain.toResponseBody("application/json; charset=UTF-8".toMediaType()))
            .build()
    }
}

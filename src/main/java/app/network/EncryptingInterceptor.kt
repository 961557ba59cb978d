/*
 * Rewrites POST requests into an encrypted envelope and passes all other methods through
 * unchanged. It reads the JSON body and adds method information through CryptoHelper, based on the
 * last path segment. It then encrypts the serialized object with the given cipher, wraps the
 * ciphertext under a Data property, and sends it to V2/Default, which takes the place of the last
 * two path segments. Successful responses go through CryptoHelper.decrypt; error responses, and
 * responses whose decryption throws, are returned as received.
 */
package app.network

import app.crypto2.StringCipher
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import crypto.CryptoHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import app.utils.ContextUtils

internal class EncryptingInterceptor(private val gson: Gson, private val cipherKey: StringCipher) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        // Only the final segment names the action, e.g. segments [Api, Users, Login] give Login.
        val action = url.pathSegments.takeLast(1).joinToString("/")
        if (request.method == "POST") {
            val parsedBody = request.body?.run {
                okio.Buffer().use {
                    writeTo(it)
                    it.readString(Charsets.UTF_8)
                }.let {
                    JsonParser.parseString(it)
                }
            }
            // A missing body, or one that parses to an array, primitive or null, becomes an empty
            // object; malformed JSON throws out of intercept from the parse above.
            val transformedBody = (parsedBody as? JsonObject) ?: JsonObject()
            CryptoHelper.putMethodInfo(transformedBody, action)
            Jd.a_2.a.a("Encrypting request: $transformedBody")
            gson.toJson(transformedBody).let {
                ContextUtils.encrypt(it, cipherKey)
            }.let { data ->
                JsonObject().apply {
                    addProperty("Data", data)
                }.let {
                    gson.toJson(it)
                }.also {
                    Jd.a_2.a.a("Encrypted request: $it")
                }
            }.let { data ->
                // The last two path segments are replaced by the encrypted gateway endpoint
                val urlBuilder = url.newBuilder()
                // Both indices come from the original URL, and removing the last one first keeps
                // the other valid. E.g. path size 3 removes index 2 and then 1, leaving the first
                // segment before V2/Default. A path with fewer than two segments fails here.
                val lastPathSegment = url.pathSize - 1
                val secondToLastPathSegment = url.pathSize - 2
                urlBuilder.removePathSegment(lastPathSegment)
                urlBuilder.removePathSegment(secondToLastPathSegment)
                urlBuilder.addPathSegments("V2/Default")

                val requestBuilder = request.newBuilder()
                requestBuilder.url(urlBuilder.build())
                val mediaType = "application/json; charset=UTF-8".toMediaType()
                // The new body is JSON text, replacing both the original body and its content
                // type.
                requestBuilder.method("POST", data.toRequestBody(mediaType))
            }.build().also {
                request = it
            }
        }
        val response = chain.proceed(request)
        return if (response.isSuccessful) {
            // If decryption throws, the undecrypted response is returned, so callers may receive
            // either form of a successful body.
            try {
                CryptoHelper.decrypt(response, cipherKey)
            } catch (e: Exception) {
                response
            }
        } else {
            response
        }
    }
}

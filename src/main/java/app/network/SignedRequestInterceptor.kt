/*
 * Rewrites POST requests into a signed, encrypted form post. The last two path segments are read
 * as method and action ID. These go into the JSON body together with platform, app version, a
 * Unix-seconds timestamp and a Signature field. The result is encrypted with the given key and
 * posted as form field Data to Default/Get, which replaces those two segments. Other methods are
 * forwarded unchanged, but the segment split runs for every request. Successful responses go
 * through SignedCryptoHelper.decrypt and fall back to the raw response if that throws.
 */
package app.network

import app.crypto2.StringCipher
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import crypto.SignedCryptoHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import app.utils.ContextUtils
import java.security.SecureRandom

internal class SignedRequestInterceptor(
    private val gson: Gson,
    private val signingKey: StringCipher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        // A path with fewer than two segments yields a shorter list, so the [1] index throws
        // whatever the request method. E.g. segments [Api, Users, Login] give method Users and
        // action Login.
        val methodActionPair = url.pathSegments.takeLast(2)
        val clientMethod = methodActionPair[0]
        val clientActionId = methodActionPair[1]
        if (request.method == "POST") {
            val parsedBody = request.body?.run {
                okio.Buffer().use {
                    writeTo(it)
                    it.readString(Charsets.UTF_8)
                }.let {
                    JsonParser.parseString(it)
                }
            }
            // Absent or non-object bodies start as an empty object; the added keys overwrite any
            // same-named keys already in the body.
            var transformedBody = (parsedBody as? JsonObject) ?: JsonObject()

            transformedBody.addProperty("Method", clientMethod)
            transformedBody.addProperty("ActionID", clientActionId)
            transformedBody.addProperty("Platform", "android")
            transformedBody.addProperty("App_version", "5.2.81")
            // Integer division turns milliseconds into whole seconds, e.g. 12345678 ms becomes
            // 12345.
            val timeStamp = (System.currentTimeMillis() / 1000)
            transformedBody.add("TimeStamp", JsonPrimitive(timeStamp))
            val random = SecureRandom().nextInt(101)
            // nextInt(101) yields 0 to 100, and the timestamp digits follow directly, e.g. 7 and
            // 12345 give 712345.
            transformedBody.addProperty("Signature", "$random$timeStamp")

            Jd.a_2.a.a("Encrypting request: $transformedBody")
            gson.toJson(transformedBody).let {
                ContextUtils.encrypt(it, signingKey)
            }.also {
                Jd.a_2.a.a("Encrypted request data: $it")
            }.let { data ->
                // The method and action segments are replaced by the generic gateway endpoint
                val urlBuilder = url.newBuilder()
                // The same removal order as in EncryptingInterceptor keeps the second-to-last
                // index valid after the last segment is gone.
                val lastPathSegment = url.pathSize - 1
                val secondToLastPathSegment = url.pathSize - 2
                urlBuilder.removePathSegment(lastPathSegment)
                urlBuilder.removePathSegment(secondToLastPathSegment)
                urlBuilder.addPathSegments("Default/Get")

                val requestBuilder = request.newBuilder()
                requestBuilder.url(urlBuilder.build())
                // Here the ciphertext is sent form-encoded rather than as a JSON body.
                requestBuilder.method("POST", FormBody.Builder().add("Data", data).build())
            }.build().also {
                request = it
            }
        }
        val response = chain.proceed(request)
        return if (response.isSuccessful) {
            try {
                SignedCryptoHelper.decrypt(response, signingKey)
            } catch (e: Exception) {
                response
            }
        } else {
            response
        }
    }
}

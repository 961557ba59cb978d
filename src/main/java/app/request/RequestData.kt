package app.request

import app.crypto2.StringCipher
import com.google.gson.Gson
import com.google.gson.JsonObject
import crypto.CryptoHelper

/**
 * The encrypted payload the WSI pages take: the fields as one JSON object (null values left
 * out), naming the operation like every other WSI request, encrypted with encryptor.
 */
fun buildRequestData(
    method: String?,
    fields: List<Pair<String, Any?>>,
    gson: Gson,
    encryptor: StringCipher,
): String {
    val body = JsonObject()
    for ((name, value) in fields) {
        if (value != null) body.addProperty(name, value.toString())
    }
    if (method != null) CryptoHelper.putMethodInfo(body, method)
    return encryptor.encrypt(gson.toJson(body))
}

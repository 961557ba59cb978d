/*
 * Extensions that feed content into a WebView: raw HTML with no base URL, or a form POST whose
 * single data field carries the request built by buildRequestData from the extras plus the
 * language.
 */
package app.features.observe

import android.webkit.WebView
import app.request.buildRequestData
import com.google.gson.Gson
import app.crypto2.StringCipher
import java.net.URLEncoder

fun WebView.loadHtml(data: String) {
    loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
}

fun WebView.postLocalizedData(
    baseUrl: String,
    data: String?,
    gson: Gson,
    encryptor: StringCipher,
    language: String,
    vararg extras: Pair<String, String?>,
) {
    val fields = extras.toMutableList()
    // lang goes after the extras; the vararg array is copied first, so it is left unchanged.
    fields.add(Pair("lang", language))
    val encrypted = buildRequestData(data, fields, gson, encryptor)
    val postData = "data=${URLEncoder.encode(encrypted, "utf-8")}"
    // No separator is added, so e.g. baseUrl 'base/' posts to 'base/V2/Default'.
    postUrl("${baseUrl}V2/Default", postData.toByteArray(Charsets.UTF_8))
}

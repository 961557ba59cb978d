package app.style

import app.data.mapping.ValueHolder
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the web stylesheet that the app wraps around CMS HTML. A failed load gives an empty
 * holder, so a screen still shows its content without the style.
 */
class StyleRepository(private val client: OkHttpClient) {

    class StyleRequest(val url: String)

    private fun read(request: StyleRequest): ValueHolder<String?> = try {
        client.newCall(Request.Builder().url(request.url).build()).execute().use { response ->
            ValueHolder(if (response.isSuccessful) response.body?.string() else null)
        }
    } catch (e: IOException) {
        ValueHolder(null)
    }

    /** RxJava 3 form. */
    fun load(request: StyleRequest): io.reactivex.rxjava3.core.Observable<ValueHolder<String?>> =
        io.reactivex.rxjava3.core.Observable.fromCallable { read(request) }

    /** RxJava 2 form. */
    fun fetchStyles(request: StyleRequest): io.reactivex.Observable<ValueHolder<String?>> =
        io.reactivex.Observable.fromCallable { read(request) }
}

/*
 * Routes an OkHttp call's outcome for the fetcher. A missing body, a non-success status or any
 * exception goes to fetcher.onFailure. A successful body is streamed to the pipeline callback,
 * after partial-content details are stored on the shared fetch state.
 */
package app.fetch

import android.os.SystemClock
import app.range.ContentRange
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcherException
import com.facebook.imagepipeline.producers.N_2
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpCallback(val fetchState: NetworkFetcher.FetchState, val fetcher: NetworkFetcher, val callback: N_2.a) : Callback {
    override fun onFailure(call: Call, e: IOException) = fetcher.onFailure(call, e, callback)
    override fun onResponse(call: Call, response: Response) {
        // This is recorded before the body is checked, so failed responses also get a response
        // time.
        fetchState.responseTime = SystemClock.elapsedRealtime()
        val responseBody = response.body
        if(responseBody != null) {
            responseBody.use {
                try {
                    if(!response.isSuccessful) {
                        fetcher.onFailure(call, IOException("Unexpected HTTP code $response", OkHttpNetworkFetcherException(0)), callback)
                    } else {
                        val contentRangeString = response.headers["Content-Range"]
                        val contentRange = ContentRange.parse(contentRangeString)
                        // A range other than 0 to Int.MAX_VALUE marks a partial response. For
                        // example, bytes 100 to 199 set responseRange and statusFlags 8, while a
                        // null parse result leaves both untouched.
                        if(contentRange != null && (contentRange.from != 0 || contentRange.to != Int.MAX_VALUE)) {
                            fetchState.responseRange = contentRange
                            fetchState.statusFlags = 8
                        }

                        // An unknown length (OkHttp reports -1) is passed on as 0; any other Long
                        // length is truncated to Int.
                        val contentLength = if(responseBody.contentLength() < 0) 0 else responseBody.contentLength().toInt()
                        callback.c(responseBody.source().inputStream(), contentLength)
                    }
                } catch(e: Exception) { fetcher.onFailure(call, e, callback) }
            }
        } else {
            fetcher.onFailure(call, IOException("Response body null: $response", OkHttpNetworkFetcherException(0)), callback)
        }
    }
}

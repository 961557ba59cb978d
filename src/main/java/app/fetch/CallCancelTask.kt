/*
 * Cancels an OkHttp call directly when off the main thread; on the main thread, hands it to the
 * fetcher's executor.
 */
package app.fetch

import android.os.Looper
import com.facebook.imagepipeline.producers.d_2
import okhttp3.Call

class CallCancelTask(val call: Call, val fetcher: NetworkFetcher) : d_2() {
    override fun a() {
        if(Looper.myLooper() != Looper.getMainLooper()) call.cancel()
        else fetcher.executor.execute(CancelRunnable(0, call))
    }
}

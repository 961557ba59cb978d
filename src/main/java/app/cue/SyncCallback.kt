/*
 * Binds an owner and a callback value to three interfaces. One is a loader function that zips a
 * service lookup with a stylesheet fetch, one is an HMS task completion hook, and one is a
 * playback listener action that reports an audio codec error. Each method casts owner and callback
 * to its own expected types.
 */
package app.cue

import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackEventListener
import app.rx.ValueFunction
import io.reactivex.Observable
import com.huawei.agconnect.common.api.HaBridge
import com.huawei.agconnect.common.api.HaSyncCallBack
import app.plan.ServiceDetailMapper as EntriesCombiner
import app.plan.PurchaseUseCase as EntriesLoader
import hmstasks.HmsCompleteListener
import hmstasks.HmsTask
import hmstasksimpl.HmsTaskImpl
import mediautil.ListenerGroup
import io.reactivex.functions.BiFunction
import app.style.StyleRepository.StyleRequest
import app.network.ApiUrls
import app.data.mapping.ValueHolder

class SyncCallback(
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
) : ListenerGroup.Action, ValueFunction, HmsCompleteListener {
    /**
     * zip emits once both sources have emitted, pairing their values in order, and an error from
     * either source ends the stream. obj is ignored.
     */
    override fun apply(obj: Any): Any =
        (owner as EntriesLoader).let { a ->
            val b = callback as EntriesLoader.IdParams
            // Both loads run on the loader's scheduler, and EntriesCombiner.instance joins them.
            Observable.zip(
                a.api
                    .serviceInfoById(b.id)
                    .subscribeOn(a.scheduler),
                a.tracker
                    .fetchStyles(StyleRequest(ApiUrls.WebUrls.appCssUrl))
                    .subscribeOn(a.scheduler),
                BiFunction { info: app.dto.ServiceInfo, css: ValueHolder<String?> -> EntriesCombiner.instance(info, css) },
            )
        }

    override fun onComplete(task: HmsTask) {
        HaBridge.c(
            owner as HaBridge?,
            callback as HaSyncCallBack?,
            task as HmsTaskImpl?,
        )
    }

    /**
     * owner supplies the event time and callback supplies the error passed to onAudioCodecError.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackEventListener).onAudioCodecError(
            owner as PlaybackEventListener.EventTime,
            callback as Exception,
        )
    }
}

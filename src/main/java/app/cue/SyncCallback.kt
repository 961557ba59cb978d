package app.cue

import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackEventListener
import app.rx.ValueFunction
import codecs.CodecState
import com.huawei.agconnect.common.api.HaBridge
import com.huawei.agconnect.common.api.HaSyncCallBack
import fetchers.EntriesCombiner
import fetchers.EntriesLoader
import hmstasks.HmsCompleteListener
import hmstasks.HmsTask
import hmstasksimpl.HmsTaskImpl
import mediautil.ListenerGroup
import reactive.SingleTask
import requests.Request
import settings.SettingSource
import support.FunctionWrapper

/**
 * Each method casts owner and callback to its own types; a mismatched pair throws
 * ClassCastException.
 */
class SyncCallback(
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
) : ListenerGroup.Action, ValueFunction, HmsCompleteListener {
    override fun apply(obj: Any): Any =
        (owner as EntriesLoader).let { a ->
            val b = callback as EntriesLoader.Params
            // Both loads run on the loader's scheduler, and EntriesCombiner.DEFAULT joins them.
            SingleTask.combine(
                a.repository
                    .fetchEntries(b.id)
                    .runOn(a.scheduler),
                a.settingsLoader
                    .load(Request.Query(SettingSource.Kind.DEFAULT))
                    .runOn(a.scheduler),
                FunctionWrapper(5, EntriesCombiner.DEFAULT),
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
     * The event time and codec state may be null; they are passed on uncast-checked for null.
     */
    override fun invoke(listener: Any?) {
        (listener as PlaybackEventListener).onCodecState(
            owner as PlaybackEventListener.EventTime?,
            callback as CodecState?,
        )
    }
}

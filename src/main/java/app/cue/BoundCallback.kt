/*
 * Adapts one pair of captured values to five callback interfaces, so one object can serve a
 * details loader, two task hooks, a playback listener group and a guarded block. Each method casts
 * target and params to the types its own caller needs. An instance therefore works only through
 * the interface that matches what it was built with, and any other call fails with
 * ClassCastException.
 */
package app.cue

import android.os.Bundle

import app.rx.ValueFunction
import clientmetrics.DroppedEvent
import com.huawei.agconnect.common.api.HaBridge
import com.huawei.hms.locationSdk.f0_2
import com.huawei.hms.locationSdk.l1_2
import eventstore.LocalEventStore
import hmstasks.HmsCompleteListener
import hmstasks.HmsContinuation
import hmstasks.HmsTask
import hmstasksimpl.HmsTaskImpl
import app.plans2.DetailsCombiner
import loaders.DetailsLoader
import mediautil.ListenerGroup
import androidx.media3.common.FlagSet
import androidx.media3.common.Player as PlayerHandle
import androidx.media3.exoplayer.analytics.AnalyticsListener as PlaybackEventListener
import reactive.SingleTask
import requests.Request
import settings.SettingSource
import support.BiFunctionWrapper
import synchronization.SyncGuard

class BoundCallback(
    @JvmField val target: Any?,
    @JvmField val params: Any?,
) : ListenerGroup.IterationFinishedAction, HmsCompleteListener, HmsContinuation, SyncGuard.CriticalBlock, ValueFunction {
    /**
     * Ignores obj. Builds a single that waits for the details of params' id and for the default
     * settings, each run on the loader's scheduler, and merges the two with DetailsCombiner.
     */
    override fun apply(obj: Any): Any =
        (target as DetailsLoader).let { a ->
            val b = params as DetailsLoader.Params
            SingleTask.combine(
                a.repository
                    .fetchDetails(b.id)
                    .runOn(a.scheduler),
                a.settingsLoader
                    .load(Request.Query(SettingSource.Kind.DEFAULT))
                    .runOn(a.scheduler),
                BiFunctionWrapper(27, DetailsCombiner(a)),
            )
        }

    override fun onComplete(task: HmsTask) {
        HaBridge.b(
            target as String?,
            params as Bundle?,
            task as HmsTaskImpl?,
        )
    }

    override fun then(task: HmsTaskImpl): HmsTask =
        l1_2.b(
            target as f0_2?,
            params as l1_2?,
            task,
        )

    /**
     * Wraps the flags of the finished listener iteration and the collector's recorded event times
     * into one Events batch for onEvents.
     */
    override fun onIterationFinished(listener: Any?, flags: FlagSet) {
        val eventListener = listener as PlaybackEventListener
        val events = PlaybackEventListener.Events(
            flags,
            (target as PlaybackEventCollector).eventTimes,
        )
        eventListener.onEvents(params as PlayerHandle, events)
    }

    /**
     * Records one dropped count per map entry, using the Int value as the count and passing the
     * key along. An empty map records nothing, and the result is always null.
     */
    override fun execute(): Any? {
        val store = target as LocalEventStore
        for ((key, value) in params as HashMap<*, *>) {
            store.metrics.recordDropped(
                (value as Int).toLong(),
                DroppedEvent.Reason.INVALID_PAYLOD,
                key as String?,
            )
        }
        return null
    }
}

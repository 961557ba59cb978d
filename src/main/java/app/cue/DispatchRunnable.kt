/*
 * Runs one of several unrelated deferred actions chosen by id, with task and block cast to
 * whatever that branch needs. This lets one Runnable class be posted for playback metrics, audio,
 * web, crash reporting, job scheduling and intent handling. Ids 0 to 6 are matched explicitly, and
 * any other id goes to the intent processor.
 */
package app.cue

import android.app.job.JobParameters
import android.content.Intent
import android.media.metrics.NetworkEvent
import android.os.Handler
import android.webkit.WebView

import audio.AudioTrackConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import functions.Consumer
import messaging.IntentProcessor
import support.DecoderStats
import video.VideoEventDispatcher

class DispatchRunnable(
    @JvmField val task: Any?,
    @JvmField val id: Int,
    @JvmField val block: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            0 -> (task as MetricsListener).playbackSession.reportNetworkEvent(block as NetworkEvent)
            // Re-posts the audio track config onto the dispatcher's handler as an EventRunnable
            // with id 1. With no handler, the event is dropped.
            1 -> {
                val config = block as AudioTrackConfig?
                val dispatcher = (task as androidx.media3.exoplayer.audio.c_2.a_2).`this$0`.a1
                val handler: Handler? = dispatcher.handler
                if (handler != null) {
                    handler.post(EventRunnable(dispatcher, 1, config))
                }
            }
            2 -> (task as Consumer<Any?>).accept(block)
            3 -> (task as VideoEventDispatcher).run { listener.`this$0`.s.F(block as DecoderStats?) }
            4 -> (task as WebView).loadUrl(block as String)
            5 -> CrashlyticsCore.j(task as CrashlyticsCore?, block as SettingsProvider?)
            // Passing false tells the job scheduler that the job is done and should not be
            // rescheduled.
            6 -> {
                val jobService = task as JobInfoSchedulerService
                val params = block as JobParameters?
                jobService.jobFinished(params, false)
            }
            else -> (task as IntentProcessor).process(block as Intent?)
        }
    }
}

/*
 * Defers one action until a handler or executor calls run, which casts target and payload
 * according to kind and calls into them. Kind 0 folds a queued update into the target's fields
 * and, once the counter reaches zero, hands the result to x0. Kind 1 delivers a message and then
 * marks it done. Kinds 2 to 6 forward a payload to audio, video or source listeners, and kind 7
 * completes a fragment transition effect. Any other kind passes a throwable to CrashlyticsCore.c.
 */
package app.dispatch

import android.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.video.VideoSink
import audio.AudioEventDispatcher
import checks.Checks
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import extractor.SeekTable
import java.util.Arrays
import media.MediaTimeline
import app.player.VideoDimensions
import mediautil.MediaLog
import video.VideoEventDispatcher

/** Runs one deferred player, fragment-transition or crash-reporting action, selected by [kind]. */
class DispatchTask(
  val target: Any?,
  val kind: Int,
  val payload: Any?
) : Runnable {
  override fun run() {
  when (kind) {
    0 -> {
      val player = target as androidx.media3.exoplayer.d_2
      val update = payload as androidx.media3.exoplayer.e_2.e_3
      player.I -= update.c
      val pendingAcks = player.I
      // When update.d is set, J takes update.e and K is raised so the position check below runs.
      if (update.d) {
        player.J = update.e
        player.K = true
      }
      if (pendingAcks == 0) {
        val timeline = update.b.timeline
        // Moving from a non-empty to an empty timeline resets l0 to -1 and m0 to 0.
        if (!player.k0.timeline.isEmpty() && timeline.isEmpty()) {
          player.l0 = -1
          player.m0 = 0L
        }
        if (!timeline.isEmpty()) {
          val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
          // Throws IllegalStateException unless there is one child timeline per entry of p; each
          // entry then takes the timeline at its own index.
          Checks.checkState(timelines.size == player.p.size)
          for (index in timelines.indices) {
            val holder = player.p[index] as androidx.media3.exoplayer.d_2.c_2
            holder.b = timelines[index] as MediaTimeline
          }
        }
        var positionChanged = true
        val discontinuityPositionUs: Long
        if (player.K) {
          // The same period and requested position as the current state count as no position
          // change.
          if (update.b.periodId == player.k0.periodId && update.b.requestedPositionUs == player.k0.positionUs) {
            positionChanged = false
          }
          if (positionChanged) {
            if (!timeline.isEmpty() && !update.b.periodId.b()) {
              val snapshot = update.b
              val periodId = snapshot.periodId
              val requestedPositionUs = snapshot.requestedPositionUs
              val periodUid = periodId.a
              val period = player.o
              timeline.getPeriodByUid(periodUid, period)
              // For example, a requested position of 2_000_000 plus a period offset of 500_000
              // gives 2_500_000.
              discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
            } else {
              discontinuityPositionUs = update.b.requestedPositionUs
            }
          } else {
            // The same constant is passed whenever positionChanged ends up false.
            discontinuityPositionUs = -9223372036854775807L
          }
        } else {
          discontinuityPositionUs = -9223372036854775807L
          positionChanged = false
        }
        // K is cleared before x0, so the next batch starts without a pending position change.
        player.K = false
        player.x0(update.b, 1, positionChanged, player.J, discontinuityPositionUs, -1, false)
      }
    }
    1 -> {
      val message = payload as androidx.media3.exoplayer.j_2
      try {
        synchronized(message) {}
        try {
          message.a.s(message.c, message.d)
        } finally {
          // Runs even when delivery throws, so the message is always marked done.
          message.a(true)
        }
      } catch (e: ExoPlaybackException) {
        MediaLog.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
        // The error is logged and then rethrown unchecked, so it surfaces on the thread running
        // this task.
        throw RuntimeException(e)
      }
    }
    2 -> {
      val dispatcher = target as AudioEventDispatcher
      dispatcher.listener.`this$0`.s.S(payload as Exception?)
    }
    3 -> (target as androidx.media3.exoplayer.source.k).C(payload as SeekTable?)
    4 -> (target as androidx.media3.exoplayer.video.a_2.a_3).`this$0`.g.a(payload as VideoDimensions?)
    5 -> (target as VideoSink.a_2).a(payload as VideoDimensions?)
    6 -> {
      val dispatcher = target as VideoEventDispatcher
      dispatcher.listener.`this$0`.s.e(payload as String?)
    }
    7 -> {
      val operation = target as androidx.fragment.app.Q_2.c_2
      val effect = payload as androidx.fragment.app.d_2.g_2
      // The message is built only when that log level is enabled for this tag.
      if (Log.isLoggable("FragmentManager", 2)) {
        Log.v("FragmentManager", "Transition for operation $operation has completed")
      }
      operation.c(effect)
    }
      else -> CrashlyticsCore.c(target as CrashlyticsCore, payload as Throwable?)
    }
  }
}

package app.dispatch

import analytics.DispatchRunnable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.d_2
import androidx.media3.exoplayer.source.k
import androidx.media3.exoplayer.video.VideoSink
import androidx.media3.exoplayer.video.a_2
import androidx.media3.ui.PlayerView
import audio.AudioManagers
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import contexts.ContextHelper
import databinding.EAuctionBinding
import dropdown.DropdownIconDelegate
import host.HostActivity
import mediautil.MediaUtils
import panels.PanelController
import slider.SlideController
import widgets.PopupHelper

/** Runs one of several deferred actions on [target], selected by [type]. */
class ForwardingRunnable(val type: Int, val target: Any) : Runnable {
    /**
     * Any type not listed, including negative values, expects a PlayerView target.
     */
    override fun run() {
        when (type) {
            0 -> {
                val player = target as d_2
                val deviceDescription = MediaUtils.deviceDescription
                val audioSessionId = AudioManagers.getAudioManager(player.e).generateAudioSessionId()
                val stateHandler = player.F
                // The new session id is stored on the handler before the update is posted with the
                // same id.
                stateHandler.state = audioSessionId
                val update = DispatchRunnable(stateHandler, 9, audioSessionId)
                val handler = stateHandler.handler
                // Only post while the handler's thread is still running.
                if (handler.getLooper().thread.isAlive) {
                    handler.post(update)
                }
            }

            1 -> {
                val delegate = target as DropdownIconDelegate
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupShowing = popupShowing
            }

            2 -> {
                val mediaPeriod = target as k
                // The callback is skipped whenever g0 is set.
                if (!mediaPeriod.g0) {
                    val callback = mediaPeriod.r
                    callback.i(mediaPeriod)
                }
            }

            3 -> {
                (target as a_2.a_3).`this$0`.g.e()
            }

            4 -> {
                (target as VideoSink.a_2).d()
            }

            5 -> {
                val activity = target as BelvoRixActivity
                // Without a binding the content view is left unchanged.
                activity.binding?.let {
                    (it as EAuctionBinding).contentView.visibility = View.VISIBLE
                }
            }

            6 -> {
                val holder = target as HostActivity.ToastHolder
                // The action is cleared only after it returns, so one post runs it at most once.
                // If it throws, it stays pending.
                holder.pendingAction?.let {
                    it.run()
                    holder.pendingAction = null
                }
            }

            7 -> {
                PanelController.setShown((target as PanelController.HideTask).controller, false)
            }

            8 -> {
                (target as PopupHelper).setActive(false)
            }

            9 -> {
                val view = target as View
                // Throws if the input method service cannot be obtained.
                ContextHelper.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            10 -> {
                (target as SlideController).moveTo(2)
            }

            else -> {
                (target as PlayerView).invalidate()
            }
        }
    }
}

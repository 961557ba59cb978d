/*
 * Runs one deferred action chosen by type, each case casting target to the object it acts on.
 * There is no state beyond the two constructor values, and any type outside 0 to 10 lands in the
 * last branch, which expects a PlayerView.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.k
import androidx.media3.ui.PlayerView
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import contexts.ContextHelper
import com.selnenia.alfa.databinding.ActivityBelvoRixBinding as EAuctionBinding
import dropdown.DropdownIconDelegate
import host.HostActivity
import panels.PanelController
import slider.SlideController
import app.dispatch.ActiveState as PopupHelper

/** Runs one of several deferred actions on [target], selected by [type]. */
class ForwardingRunnable(val type: Int, val target: Any) : Runnable {
    override fun run() {
        // Types 3 and 4 both simply run target, so either selector gives the same behaviour.
        when (type) {
            0 -> {
                val player = target as ExoPlayer
                // An unset id makes the player generate a new audio session id and hand it to its
                // renderers and listeners.
                player.setAudioSessionId(C.AUDIO_SESSION_ID_UNSET)
            }

            1 -> {
                val delegate = target as DropdownIconDelegate
                // The popup state is read once and written to both the icon and the stored flag,
                // so the two agree.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupShowing = popupShowing
            }

            2 -> {
                val mediaPeriod = target as k
                if (!mediaPeriod.g0) {
                    val callback = mediaPeriod.r
                    callback.onContinueLoadingRequested(mediaPeriod.period)
                }
            }

            3 -> {
                (target as Runnable).run()
            }

            4 -> {
                (target as Runnable).run()
            }

            5 -> {
                val activity = target as BelvoRixActivity
                activity.binding?.let {
                    (it as EAuctionBinding).webViewsHolder.visibility = View.VISIBLE
                }
            }

            6 -> {
                val holder = target as HostActivity.ToastHolder
                // The action is cleared after it runs, so a second run of this task finds null and
                // does nothing.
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
                // The non-null assertion throws if no InputMethodManager comes back for the view's
                // context.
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

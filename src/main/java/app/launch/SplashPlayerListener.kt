/*
 * Player listener that, once the splash video ends, detaches itself, clears messages with code 1
 * from the fragment's handler and schedules the fragment's after-video task 100 ms later.
 */
package app.launch

import androidx.media3.common.Player

import com.selnenia.alfa.features.launch.SplashFragment

class SplashPlayerListener(
    private val player: Player,
    private val fragment: SplashFragment
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // Detaching first stops a later ended report from scheduling the task again.
            player.removeListener(this)
            fragment.handler.removeMessages(1)
            fragment.handler.scheduleDelayed(fragment.afterVideoTask, 100L)
        }
    }
}

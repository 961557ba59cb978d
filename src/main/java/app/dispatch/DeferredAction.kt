/*
 * Runs one of several deferred actions on payload, chosen by tag when the runnable executes.
 * payload is cast to the type each tag needs, so a tag paired with the wrong payload fails at its
 * cast. Tags 0 to 8 each have a branch, and any other tag takes the final one.
 */
package app.dispatch

import kotlinx.coroutines.launch
import android.content.Context
import androidx.media3.exoplayer.audio.DefaultAudioSink
import app.binding.CoverageFragment
import com.selnenia.alfa.features.launch.SplashFragment
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.RoamingCompareFragment
import navigation.NavigationHelper
import app.refresh.Refreshable
import app.compat.CountdownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.media3.exoplayer.audio.k0
import androidx.media3.exoplayer.audio.t
import androidx.media3.ui.f

/**
 * Runnable whose [tag] selects the action performed on [payload].
 */
class DeferredAction(val tag: Int, val payload: Any) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val token = payload as androidx.media3.exoplayer.a_2
                token.a.unregisterReceiver(token.b)
            }

            1 -> {
                val sink = payload as DefaultAudioSink
                if (sink.k0 >= 300000L) {
                    sink.t.onSilenceSkipped()
                    sink.k0 = 0L
                }
            }

            // Counts one completion under the latch's lock, so concurrent runs decrement one at a
            // time. Reaching exactly 0 completes the latch and going below 0 fails it. With
            // pendingCount 1, one run completes it, while a run on an unfinished latch already at
            // 0 would reach -1 and fail. A latch that is already finished is left untouched.
            2 -> {
                val latch = payload as CountdownLatch
                synchronized(latch.lock) {
                    if (!latch.finished) {
                        val remaining = latch.pendingCount - 1L
                        latch.pendingCount = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                latch.fail(IllegalStateException())
                            } else {
                                latch.complete()
                            }
                        }
                    }
                }
            }

            3 -> {
                val fragment = payload as CoverageFragment
                // Moves the spinner back to its first entry.
                fragment.networkPicker.spinner.setSelection(0)
            }

            4 -> {
                // A new pool with no core threads and at most one worker. The task gets its own
                // thread, which exits once idle because keep-alive is 0, so writeProfile runs off
                // the caller's thread.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute { androidx.profileinstaller.ProfileInstaller.writeProfile(payload as Context) }
            }

            5 -> {
                val fragment = payload as RoamingCompareFragment
                // Nothing happens when loadingLayout is null.
                fragment.loadingLayout?.showLoading()
            }

            6 -> {
                val fragment = payload as DataRoamingSearchFragment
                fragment.loadingLayout?.showLoading()
            }

            7 -> {
                val fragment = payload as SplashFragment
                // If reading viewLifecycleOwner or launching throws, for example because the
                // fragment has no view, the activity and those below it in the same affinity are
                // finished. A fragment with no activity skips even that.
                try {
                    val lifecycleScope = NavigationHelper.lifecycleScopeOf(fragment.viewLifecycleOwner)
                    lifecycleScope.launch(block = SplashFragment.StartupJob(fragment, null))
                } catch (e: Exception) {
                    fragment.activity?.finishAffinity()
                }
            }

            8 -> {
                (payload as Refreshable).refresh()
            }

            else -> {
                (payload as androidx.media3.ui.b_2).f(false)
            }
        }
    }
}

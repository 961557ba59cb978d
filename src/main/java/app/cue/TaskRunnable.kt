/*
 * Runs a deferred action picked by id, with task and block cast per branch. The branches cover
 * track change reporting, audio track release, font delivery, opening a chat web window,
 * registering a provider into a guarded set, and running work under a set priority and thread
 * policy. Any other id loads a URL.
 */
package app.cue

import android.graphics.Typeface
import android.media.metrics.TrackChangeEvent
import android.os.Message
import android.os.Process
import android.os.StrictMode
import android.webkit.WebView

import androidx.media3.exoplayer.audio.AudioRendererEventListener as AudioEventDispatcher
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import app.binding.LinearProgressWebBinding as LiveChatBinding
import com.selnenia.alfa.features.chat.LiveChatFragment
import android.media.metrics.PlaybackSession
import android.os.StrictMode.ThreadPolicy
import androidx.core.content.res.ResourcesCompat.FontCallback
import inject.DependencyProvider as ValueProvider

class TaskRunnable(
    @JvmField val task: Any?,
    @JvmField val id: Int,
    @JvmField val block: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            0 -> (task as PlaybackSession).reportTrackChangeEvent(block as TrackChangeEvent)
            1 -> (task as AudioEventDispatcher).run { onAudioTrackReleased(block as AudioTrackConfig) }
            2 -> (task as FontCallback).onFontRetrieved(block as Typeface)
            3 -> {
                val fragment = task as LiveChatFragment
                val message = block as Message
                val binding = fragment.binding
                if (binding != null) {
                    val chatBinding = binding as LiveChatBinding
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    val view = WebView(fragment.requireActivity())
                    chatBinding.webViewsHolder.addView(view)
                    fragment.setupWebView(view)
                    // hands the new window's web view back to the requesting page
                    (message.obj as WebView.WebViewTransport).setWebView(view)
                    message.sendToTarget()
                }
            }
            // Works under the pair's lock. While first is null, the provider itself is kept in
            // second, unresolved; once first exists, get() is called and its result goes into
            // first. The lock keeps that check and the add atomic against other holders of the
            // same pair.
            4 ->
                (task as Pair<MutableSet<Any?>?, MutableSet<Any?>>).let { a ->
                    (block as ValueProvider<*>).let { b ->
                        synchronized(a) {
                            val a1 = a.first

                            if (a1 == null) {
                                a.second.add(b)
                            } else {
                                a1.add(b.get())
                            }
                        }
                    }
                }
            // The priority and policy are set on the current thread and stay in force after block
            // returns. A null policy leaves StrictMode as it was.
            5 ->
                (task as Pair<Int, ThreadPolicy?>).let { a ->
                    Process.setThreadPriority(a.first)
                    a.second?.run { StrictMode.setThreadPolicy(this) }
                    (block as Runnable).run()
                }
            else -> (task as WebView?)?.loadUrl((block as String?) ?: "")
        }
    }
}

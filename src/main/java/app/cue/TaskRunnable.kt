package app.cue

import android.graphics.Typeface
import android.media.metrics.TrackChangeEvent
import android.os.Message
import android.os.Process
import android.os.StrictMode
import android.webkit.WebView

import audio.AudioEventDispatcher
import audio.AudioTrackConfig
import app.binding.LinearProgressWebBinding as LiveChatBinding
import com.selnenia.alfa.features.chat.LiveChatFragment
import components.LazyProviderSet
import executors.ThreadConfig
import fonts.FontLoader
import inject.ValueProvider

/**
 * `id` fixes the types of task and block; an id paired with other types throws ClassCastException.
 */
class TaskRunnable(
    @JvmField val task: Any?,
    @JvmField val id: Int,
    @JvmField val block: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            0 -> (task as MetricsListener).playbackSession.reportTrackChangeEvent(block as TrackChangeEvent)
            1 -> (task as AudioEventDispatcher).run { listener.`this$0`.s.Q(block as AudioTrackConfig?) }
            2 -> (task as FontLoader.Callback).onFontLoaded(block as Typeface?)
            3 -> {
                val fragment = task as LiveChatFragment
                val message = block as Message
                val binding = fragment.binding
                // Without a binding the message is never sent, so the requesting page gets no
                // window.
                if (binding != null) {
                    val chatBinding = binding as LiveChatBinding
                    // The view is added to the container and attached before it is handed back.
                    val view = WebView(fragment.requireActivity())
                    chatBinding.webViewsHolder.addView(view)
                    fragment.setupWebView(view)
                    // hands the new window's web view back to the requesting page
                    (message.obj as WebView.WebViewTransport).setWebView(view)
                    message.sendToTarget()
                }
            }
            4 ->
                (task as LazyProviderSet).let { a ->
                    (block as ValueProvider).let { b ->
                        synchronized(a) {
                            val a1 = a.resolvedSet

                            if (a1 == null) {
                                a.pendingProviders.add(b)
                            } else {
                                a1.add(b.get())
                            }
                        }
                    }
                }
            5 ->
                (task as ThreadConfig).let { a ->
                    Process.setThreadPriority(a.priority)
                    a.threadPolicy?.run { StrictMode.setThreadPolicy(this) }
                    (block as Runnable).run()
                }
            else -> (task as WebView?)?.loadUrl((block as String?) ?: "")
        }
    }
}

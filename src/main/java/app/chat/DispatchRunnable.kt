/*
 * Runs one job on its target, chosen by the task id given at construction, and casts the untyped
 * target to the type that job needs, so a mismatched pair fails with a ClassCastException when
 * run. The jobs hide an activity's progress bar, invoke a deferred task or a refresh, finish an
 * emoji font load and report it to the waiting callback, start a chat or open the pre-chat form,
 * and rebalance a spinner's entries to its width. Any id outside the companion constants takes
 * that last, spinner branch.
 */
package app.chat

import android.os.Trace
import android.view.View
import androidx.fragment.app.w_2
import app.binding.LinearProgressWebBinding
import app.binding.LinearProgressWebHolderBinding
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import app.emoji.EmojiMetadata
import app.emoji.EmojiMetadataReader
import app.font.FontFileMapper
import app.font.TypefaceFactory
import navigation.NavigationHelper
import app.refresh.Refreshable
import app.wiring.DeferredTask
import app.text.PlanSpinnerAdapter
import app.trace.TraceSections
import com.selnenia.alfa.features.chat.LiveChatFragment
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import androidx.fragment.app.n
import androidx.emoji2.text.a
import androidx.emoji2.text.b

class DispatchRunnable(
    private val taskId: Int,
    private val target: Any?
) : Runnable {
    override fun run() {
        when (taskId) {
            E_AUCTION_WEB_VIEW -> {
                val activity = target as BelvoRixActivity
                activity.binding?.let {
                    (it as com.selnenia.alfa.databinding.ActivityBelvoRixBinding).progressBar.visibility = View.GONE
                }
            }

            FRAGMENT_MANAGER -> {
                val fragmentManager = target as w_2
                // The listeners are iterated without being notified
                for (listener in fragmentManager.n) {
                }
            }

            DEFERRED_TASK -> {
                (target as DeferredTask).invoke()
            }

            REFRESH -> {
                (target as Refreshable).refresh()
            }

            // Reads the font result, builds the emoji metadata from the mapped font file and hands
            // either the metadata or the error to the callback.
            FINISH_RELOADING_EMOJI_LOOKUP -> {
                val loadTask = target as androidx.emoji2.text.e_2.b_2

                synchronized(loadTask.d) {
                    // Nothing to load once no callback is waiting
                    if (loadTask.h == null) return
                }

                try {
                    val loadFontsResult = loadTask.d()
                    val resultCode = loadFontsResult.resultCode
                    if (resultCode == 2) {
                        // Only takes the lock; no retry happens here
                        synchronized(loadTask.d) {}
                    }
                    // Every nonzero code, 2 included, is thrown and caught by the handler below,
                    // so a failed fetch reaches the error callback instead of leaving run.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // Each trace section opened below is closed in a finally, so the trace nesting
                    // stays balanced when typeface creation, file mapping or metadata reading
                    // throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loadTask.a
                        val fonts = arrayOf(loadFontsResult)
                        TraceSections.begin("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.create(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }

                        val fontBuffer = FontFileMapper.map(loadTask.a, loadFontsResult.uri)
                        // A missing buffer or typeface becomes an exception and takes the same
                        // error path as a bad result code.
                        if (fontBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, EmojiMetadataReader.read(fontBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read under the same lock as the early check and through a
                    // null-checked call, so a callback cleared meanwhile is skipped; b is called
                    // after success and failure alike.
                    synchronized(loadTask.d) {
                        loadTask.h?.b(metadataRepo)
                    }
                    loadTask.b()
                } catch (t: Throwable) {
                    synchronized(loadTask.d) {
                        loadTask.h?.a(t)
                    }
                    loadTask.b()
                }
            }

            START_CHAT -> {
                val fragment = target as LiveChatFragment
                // Until the pre-chat form has given an enquiry, the request goes to the form. The
                // progress bar is shown only when the page is about to run StartLiveChat.
                if (fragment.createViewModel()?.pending?.value == null) {
                    val action = NavigationAction(2131361895)
                    NavigationHelper.findController(fragment)
                        .navigate(action)
                } else {
                    fragment.binding?.let {
                        (it as LinearProgressWebBinding).progressBar.visibility = View.VISIBLE
                        // The script's result is ignored.
                        fragment.getWebView()?.evaluateJavascript("StartLiveChat();", null)
                    }
                }
            }

            else -> {
                // Moves spinner entries between the bucket and the container to fit the width
                val adapter = target as PlanSpinnerAdapter
                // A missing bucket or container ends run with nothing moved.
                val bucket = adapter.bucket ?: return
                val container = adapter.container ?: return
                val spinnerWidth =
                    adapter.spinner.width - adapter.spinner.paddingLeft - adapter.spinner.paddingRight

                // Returns all but the container's last child to the front of the bucket, keeping
                // their order: with container [A, B, end], B goes in first and A ahead of it,
                // giving bucket [A, B, ...].
                while (container.childCount > 1) {
                    val priceView = container.getChildAt(container.childCount - 2)
                    container.removeViewAt(container.childCount - 2)
                    bucket.addView(priceView, 0)
                }

                val suffixView = adapter.suffixView
                suffixView?.visibility = View.GONE

                val firstItemWidth = PlanSpinnerAdapter.measureWidth(adapter.leadingView)
                // The bucket's last child is left out of every width sum and is never moved.
                var totalWidth = firstItemWidth
                for (i in 0 until bucket.childCount - 1) {
                    totalWidth += PlanSpinnerAdapter.measureWidth(bucket.getChildAt(i))
                }

                // Example: width 300, leading 100 and bucket children 80, 80, 80 before the last
                // give 340; a 40 suffix makes 380, and removing one 80 reaches 300, so one view
                // moves.
                if (totalWidth > spinnerWidth) {
                    if (suffixView != null) {
                        suffixView.visibility = View.VISIBLE
                        totalWidth += PlanSpinnerAdapter.measureWidth(suffixView)
                    }

                    val viewsToRemove = mutableListOf<View>()
                    for (i in 0 until bucket.childCount - 1) {
                        val view = bucket.getChildAt(i)
                        totalWidth -= PlanSpinnerAdapter.measureWidth(view)
                        viewsToRemove.add(view)
                        if (totalWidth <= spinnerWidth) {
                            break
                        }
                    }


                    if (viewsToRemove.isNotEmpty()) {
                        // The collected views are the bucket's first children, so removing that
                        // many from index 0 detaches exactly them; each is then inserted before
                        // the container's last child, keeping their order.
                        bucket.removeViews(0, viewsToRemove.size)
                        viewsToRemove.forEachIndexed { i, v ->
                            container.addView(v, container.childCount - 1)
                        }
                    }
                } else {
                    // When everything fits and the indicator shows, the ripple starts only if not
                    // already started, with the opposite animator cancelled first so the two are
                    // not left running together here.
                    if (adapter.indicatorView != null && adapter.indicatorView!!.visibility == View.VISIBLE) {
                        val rippleBG = adapter.rippleAnimator
                        if (!rippleBG.isStarted) {
                            adapter.oppositeAnimator.cancel()
                            rippleBG.start()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val START_CHAT = 0
        const val FRAGMENT_MANAGER = 1
        const val E_AUCTION_WEB_VIEW = 2
        const val DEFERRED_TASK = 3
        const val REFRESH = 4
        const val FINISH_RELOADING_EMOJI_LOOKUP = 5
    }
}

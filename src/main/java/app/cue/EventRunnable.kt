/*
 * Dispatches a deferred action chosen by id, casting task and block per branch. The branches cover
 * crash-report and user metadata updates, guarded lambdas, opening a new web window, audio track
 * initialization, playback error reporting, event handler delivery, view operations and, for any
 * id outside 0 to 9, network-type detection. The detection branch reads the active connection
 * through ConnectivityManager, maps it to a numeric type and reports it to a NetworkTypeObserver
 * listener. On API 31 and later it may instead defer the report to a one-shot telephony callback
 * that refines the result.
 */
package app.cue

import android.content.Context
import android.media.metrics.PlaybackErrorEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Message
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.webkit.WebView

import android.view.View

import androidx.media3.exoplayer.audio.AudioRendererEventListener as AudioEventDispatcher
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import com.selnenia.alfa.databinding.ActivityBelvoRixBinding as AuctionBinding
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import android.media.metrics.PlaybackSession
import android.telephony.TelephonyCallback
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.C
import android.telephony.TelephonyDisplayInfo
import androidx.core.content.ContextCompat

class EventRunnable(
    @JvmField val task: Any?,
    @JvmField val id: Int,
    @JvmField val block: Any?,
) : Runnable {
    override fun run() {
        when (id) {
            7 -> CrashlyticsCore.i(task as CrashlyticsCore?, block as Map<*, *>?)

            // Calls the stored lambda with block only when the pair's first value is 0. Any other
            // value skips it silently.
            9 ->
                (task as Pair<Int, (Any?) -> Unit>).let { a ->
                    if (a.first ==
                        0
                    ) {
                        a.second(block)
                    }
                }
            8 -> UserMetadata.b(task as UserMetadata?, block as List<*>?)
            // Creates a web view for a new-window request and attaches it to the holder. If the
            // binding is already gone, the message is never sent, so the requesting page gets no
            // window.
            6 -> {
                val activity = task as BelvoRixActivity
                val message = block as Message
                val binding = activity.binding
                if (binding != null) {
                    val auctionBinding = binding as AuctionBinding
                    val view = WebView(auctionBinding.root.context)
                    auctionBinding.webViewsHolder.addView(view)
                    activity.configureWebView(view)
                    // hands the new window's web view back to the requesting page
                    (message.obj as WebView.WebViewTransport).setWebView(view)
                    // Sending after setWebView matters, because the target reads the transport
                    // when it handles the message.
                    message.sendToTarget()
                }
            }
            1 -> (task as AudioEventDispatcher).run { onAudioTrackInitialized(block as AudioTrackConfig) }
            // Runs the task and, if it throws an Exception, hands it to block before rethrowing,
            // so the caller still sees the failure. Errors are not caught.
            3 -> {
                val runnable = task as Runnable
                try {
                    runnable.run()
                } catch (throwable: Exception) {
                    (block as (Throwable) -> Unit)(throwable)
                    throw throwable
                }
            }
            0 -> (task as PlaybackSession).reportPlaybackErrorEvent(block as PlaybackErrorEvent)
            // The handler is the entry's key; the entry's value is not used.
            2 -> ((task as Map.Entry<*, *>).key as EventHandler<Any?>).handle(block as Event<Any?>)
            // Applies each view operation to the container. Entries whose view is null are
            // skipped, and an empty list does nothing.
            5 -> {
                val animationInfo = task as List<*>
                val container = block as ViewGroup
                for (info in animationInfo) {
                    val operation = info as Pair<View?, (View, ViewGroup) -> Unit>
                    val view = operation.first
                    if (view != null) {
                        operation.second(view, container)
                    }
                }
            }
            4 -> {
                val controller = task as (Any?) -> Unit
                controller(block)
            }
            else -> {
                val observer = task as NetworkTypeObserver.Listener
                val context = block as Context
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var networkType = 0
                // maps the active network's type and subtype to the observer's network type codes
                run detect@{
                    // With no ConnectivityManager, or a SecurityException while reading the active
                    // network, networkType stays 0.
                    if (connectivityManager != null) {
                        val activeNetworkInfo: NetworkInfo? =
                            try {
                                connectivityManager.activeNetworkInfo
                            } catch (e: SecurityException) {
                                return@detect
                            }
                        // A missing or disconnected network yields 1. A connected network of type
                        // 1 yields 2, type 6 yields 5, type 9 yields 7, and any other type except
                        // 0, 4 and 5 yields 8. Those three types fall through to the subtype
                        // table.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            val type = activeNetworkInfo.type
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2
                                    return@detect
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8
                                            return@detect
                                        }
                                        networkType = 7
                                        return@detect
                                    }
                                    networkType = 5
                                    return@detect
                                }
                            }
                            // For example, subtype 13 gives 5, subtypes 1 and 2 give 3, and
                            // subtype 20 gives 9 on API 29 and later but 0 before that. Unlisted
                            // subtypes give 6.
                            networkType =
                                when (activeNetworkInfo.subtype) {
                                    1, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                    else -> 6
                                }
                        } else {
                            networkType = 1
                        }
                    }
                }
                // A result of 5 on API 31 and later is not reported directly; a display-info
                // callback refines it first. For example, type 0 with subtype 13 on API 33 takes
                // this path.
                if (Build.VERSION.SDK_INT >= 31 && networkType ==
                    5
                ) {
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = object : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
                            override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                                val overrideType = telephonyDisplayInfo.overrideNetworkType
                                val isFiveGNsa =
                                    overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                                        overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                                        overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                                // Reports C.NETWORK_TYPE_5G_NSA for the NR non-standalone, mmWave
                                // and advanced overrides and 5 otherwise. It then unregisters, so
                                // only the first display-info update is reported.
                                observer.onNetworkTypeChanged(if (isFiveGNsa) C.NETWORK_TYPE_5G_NSA else 5)
                                telephonyManager.unregisterTelephonyCallback(this)
                            }
                        }
                        // The callback runs on the context's main executor, so the report arrives
                        // later on the main thread.
                        telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(context), callback)
                    } catch (throwable: RuntimeException) {
                        // If registering fails with a RuntimeException, the unrefined 5 is
                        // reported at once.
                        observer.onNetworkTypeChanged(5)
                    }
                } else {
                    observer.onNetworkTypeChanged(networkType)
                }
            }
        }
    }
}

package androidx.media3.exoplayer

import android.content.BroadcastReceiver
import android.content.Context

/**
 * media3's AudioBecomingNoisyManager (package-private) as its posted unregister step sees it: the
 * context (a) and the receiver (b) registered on it. Only the library posts that step.
 */
class a_2(@JvmField val a: Context, @JvmField val b: BroadcastReceiver)

/*
 * Queues deferred actions on a given Looper: scheduleDelayed wraps each in a message tagged what =
 * 1 and sends it l milliseconds later.
 */
package app.injection2

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch.DeferredAction

class DelayedMessageHandler(looper: Looper) : Handler(looper) {
    fun scheduleDelayed(r: DeferredAction, l: Long) {
        Message.obtain(this, r)
                .apply { what = 1 }
                .also { send -> sendMessageDelayed(send, l) }
    }
}

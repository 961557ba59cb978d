package app.push

import android.content.Intent

/** Intents handed to the messaging service while a wake lock is held for them. */
object WakefulIntents {
    private const val EXTRA_WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent"

    /** Marks [intent] as handled: it no longer holds the device awake. */
    fun complete(intent: Intent) {
        intent.removeExtra(EXTRA_WAKEFUL)
    }
}

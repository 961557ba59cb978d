package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentHelper {
    /** From API 23 the intent is made immutable, as API 31 and up require one of the mutability flags. */
    fun getActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent? =
        PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}

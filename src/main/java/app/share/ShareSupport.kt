package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat

/** AndroidX ShareCompat under the names the share button uses. */
object ShareSupport {

    /** ShareCompat.IntentBuilder: [intent] is the send intent being built, [chooserTitle] heads the chooser. */
    class Builder(activity: Activity) {
        private val builder = ShareCompat.IntentBuilder(activity)

        val intent: Intent get() = builder.intent

        var chooserTitle: CharSequence? = null

        fun createChooserIntent(): Intent = builder.setChooserTitle(chooserTitle).createChooserIntent()
    }

    /** ShareCompat.IntentBuilder from any context: [streams] are the files the share carries. */
    class IntentBuilder(context: Context) {
        private val builder = ShareCompat.IntentBuilder(context)

        val intent: Intent get() = builder.intent

        var streams: ArrayList<Uri>? = null
            set(value) {
                field = value
                value?.forEach { builder.addStream(it) }
            }

        fun createChooserIntent(): Intent = builder.createChooserIntent()
    }
}

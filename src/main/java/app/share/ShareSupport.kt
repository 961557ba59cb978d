package app.share

import android.app.Activity
import android.content.Intent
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
}

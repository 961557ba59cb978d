package launcher

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts an outside activity for an intent (dialer, mail, browser). With showChooser the user
 * picks the app from a chooser titled chooserTitle.
 */
object ActivityLauncher {

    fun launch(context: Context, intent: Intent, showChooser: Boolean, chooserTitle: String?) {
        context.startActivity(wrap(intent, showChooser, chooserTitle))
    }

    fun launch(fragment: Fragment, intent: Intent, showChooser: Boolean, chooserTitle: String?) {
        fragment.startActivity(wrap(intent, showChooser, chooserTitle))
    }

    private fun wrap(intent: Intent, showChooser: Boolean, chooserTitle: String?): Intent =
        if (showChooser) Intent.createChooser(intent, chooserTitle) else intent
}

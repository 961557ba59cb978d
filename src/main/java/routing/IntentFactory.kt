package routing

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Builds the intent that opens a link in the app that handles it (usually the browser). */
object IntentFactory {

    fun createIntent(fragment: Fragment, link: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
}

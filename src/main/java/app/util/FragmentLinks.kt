package app.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the address in the browser or the app that handles it. */
fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Opens the address held by the given string resource. */
fun Fragment.openUrl(urlResId: Int) = openUrl(getString(urlResId))

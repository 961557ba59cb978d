package app.navigation

import androidx.fragment.app.Fragment
import app.util.openUrl

/** Opens the link in the browser or the app that handles it; see openUrl. */
fun Fragment.openLink(url: String) = openUrl(url)

/** Opens the link held by the given string resource. */
fun Fragment.openLink(urlResId: Int) = openUrl(urlResId)

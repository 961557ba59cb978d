package ui

import androidx.navigation.NavArgs

/**
 * Arguments of the service web view screen: the page it opens.
 */
class ServiceWebViewFragmentArgs(val url: String) : NavArgs

/*
 * Opens a URL through NavigationHelper for the given fragment; a null URL is ignored.
 */
package app.features.observe

import app.injection2.BaseFragment
import navigation.NavigationHelper

class DefaultUrlHandler(val fragment: BaseFragment<*>) : (String?) -> Unit {
    override fun invoke(url: String?) {
        url?.let { NavigationHelper.openUrl(fragment, it) }
    }
}

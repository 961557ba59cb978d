/*
 * Starts the dialer for a non-null URL; returns null when the URL is null.
 */
package app.features.observe

import app.injection2.BaseFragment

class DialUrlHandler(val fragment: BaseFragment<*>) : (String?) -> Unit? {
    override fun invoke(url: String?): Unit? = url?.let { fragment.dial(it) }
}

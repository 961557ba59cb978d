/*
 * Starts a mail intent for a non-null URL; null URLs return null.
 */
package app.features.observe

import app.injection2.BaseFragment

class MailUrlHandler(val fragment: BaseFragment<*>) : (String?) -> Unit? {
    override fun invoke(url: String?): Unit? = url?.let { fragment.sendMail(it) }
}

/*
 * Link span whose click opens the operator's eSIM offers page in the app's current language and
 * ignores any exception from building or opening the link.
 */
package app.esim

import android.text.style.URLSpan
import android.view.View
import com.selnenia.alfa.features.account.esim.RequestESIMFormFragment
import navigation.NavigationHelper

class EsimOfferLinkSpan(private val fragment: RequestESIMFormFragment) : URLSpan("request_e_sim_click_here") {
    override fun onClick(widget: View) {
        try {
            // The language is a path segment, so a value such as en gives
            // .../en/offers-promos#esim. The string passed to URLSpan is not used here.
            val offerUrl = "https://www.mobile-operator.example/${fragment.session.getAppLanguage()}/offers-promos#esim"
            NavigationHelper.openUrl(fragment, offerUrl)
        } catch (_: Exception) {
        }
    }
}

/*
 * Opens the termsConditionsUrl template, with the app language from analyticsTracker formatted in,
 * in a URL dialog; Locale.ENGLISH keeps the formatting independent of the device locale.
 */
package app.recharge.ui

import app.features.observe.showUrlDialog
import app.network.ApiUrls
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import java.util.Locale

class ShowSessionMessageAction(private val fragment: CreditCardPayRechargeDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.let {
            it.showUrlDialog(String.format(
                    Locale.ENGLISH,
                    ApiUrls.WebUrls.TermsUrls.termsConditionsUrl,
                    it.analyticsTracker.getAppLanguage()
                )
            )
        }
    }
}

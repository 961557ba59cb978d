/*
 * Opens the termsConditionsSecondUrl template, with the app language formatted in, in a URL
 * dialog; Locale.ENGLISH keeps the formatting independent of the device locale.
 */
package app.recharge.ui

import app.features.observe.showUrlDialog
import app.network.ApiUrls
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import java.util.Locale

class PayDownMessageAction(private val fragment: PayDownPaymentFragment) : () -> Unit {

    override fun invoke() {
        fragment.let { it.showUrlDialog(String.format(Locale.ENGLISH, ApiUrls.WebUrls.TermsUrls.termsConditionsSecondUrl, it.session.getAppLanguage())) }
    }
}

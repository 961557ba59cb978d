/*
 * Opens the termsConditionsFourthUrl template, with the app language formatted in, in a URL
 * dialog; Locale.ENGLISH keeps the formatting independent of the device locale.
 */
package app.recharge.ui

import app.features.observe.showUrlDialog
import app.network.ApiUrls
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import java.util.Locale

class PayMyBillMessageAction(private val fragment: PayMyBillFragment) : () -> Unit {

    override fun invoke() {
        fragment.let { it.showUrlDialog(String.format(Locale.ENGLISH, ApiUrls.WebUrls.TermsUrls.termsConditionsFourthUrl, it.session.getAppLanguage())) }
    }
}

package app.recharge.ui

import app.features.observe.showUrlDialog
import app.network.ApiUrls
import com.selnenia.alfa.features.recharge.PayADepositFragment
import java.util.Locale

/** The deposit screen's terms link: opens the terms page for the session's user id. */
class FormatAmountAction(private val fragment: PayADepositFragment) : () -> Unit {

    override fun invoke() {
        fragment.let { it.showUrlDialog(String.format(Locale.ENGLISH, ApiUrls.WebUrls.TermsUrls.termsConditionsUrl, it.session.getAppLanguage())) }
    }
}

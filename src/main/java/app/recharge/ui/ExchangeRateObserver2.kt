package app.recharge.ui

import androidx.lifecycle.Observer
import app.features.observe.SurveyAction
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment
import java.math.BigDecimal

class ExchangeRateObserver2(private val fragment: CreditCardPayRechargeListFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only a BigDecimal is shown; a null rate leaves the text as it is.
        val rate = value as? BigDecimal ?: return
        fragment.observeString(fragment.localizationsFetcher, "pay_and_recharge_exchange_rate_in_lbp", "___", SurveyAction(fragment, 1, rate))
    }
}

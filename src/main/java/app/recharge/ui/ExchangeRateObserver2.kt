package app.recharge.ui

import androidx.lifecycle.Observer
import app.features.observe.SurveyAction
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment
import java.math.BigDecimal

class ExchangeRateObserver2(private val fragment: CreditCardPayRechargeListFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only a BigDecimal is accepted. A null or other value makes this cast throw.
        val rate = value as BigDecimal
        fragment.observeString(fragment.localizationsFetcher, "pay_and_recharge_exchange_rate_in_lbp", "___", SurveyAction(fragment, 1, rate))
    }
}

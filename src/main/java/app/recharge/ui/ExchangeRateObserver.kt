package app.recharge.ui

import androidx.lifecycle.Observer
import app.features.observe.RechargeActionLambda
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import java.math.BigDecimal

/** Shows the exchange rate in the details screen's amount line once its text is fetched. */
class ExchangeRateObserver(private val fragment: CreditCardPayRechargeDetailsFragment) : Observer<BigDecimal?> {

    override fun onChanged(value: BigDecimal?) {
        value ?: return
        fragment.observeString(fragment.localizationsFetcher, "pay_and_recharge_exchange_rate_in_lbp", "___", RechargeActionLambda(fragment, 2, value))
    }
}

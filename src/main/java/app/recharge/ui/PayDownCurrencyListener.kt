/*
 * Writes "LBP" or "USD" into the currency of the fragment's view model when the matching radio
 * button is checked. Nothing happens for any other id, or while viewModel is null.
 */
package app.recharge.ui

import android.widget.RadioGroup
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment

class PayDownCurrencyListener(private val fragment: PayDownPaymentFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.radioButton_lbp -> {
                fragment.viewModel?.currency = "LBP"
            }
            R.id.radioButton_usd -> {
                fragment.viewModel?.currency = "USD"
            }
        }
    }
}

/*
 * Switches the currency of the fragment's adapter from a radio group. The LBP button sets "LBP"
 * and the USD button sets "USD", and each then calls updateRates(). Any other id changes nothing.
 */
package app.recharge.ui

import android.widget.RadioGroup
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment

class CreditCardCurrencyListener(private val fragment: CreditCardPayRechargeListFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val adapter = fragment.adapter
        when (checkedId) {
            R.id.radioLbp -> {
                adapter.currency = "LBP"
                adapter.updateRates()
            }
            R.id.radioUsd -> {
                adapter.currency = "USD"
                adapter.updateRates()
            }
        }
    }
}

/*
 * Writes "LBP" or "USD" into the message property of whatever createViewModel() returns, depending
 * on which radio button is checked. Any other id changes nothing.
 */
package app.recharge.ui

import android.widget.RadioGroup
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayMyBillFragment

class PayMyBillCurrencyListener(private val fragment: PayMyBillFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.second_radio -> {
                fragment.createViewModel().message = "LBP"
            }
            R.id.only_radio -> {
                fragment.createViewModel().message = "USD"
            }
        }
    }
}

package app.recharge.ui

import android.widget.RadioGroup
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayADepositFragment

/** The deposit screen's currency choice: local cards pay in "LBP", dollar cards in "USD". */
class CurrencyRadioListener(private val fragment: PayADepositFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.localCards -> fragment.viewModel?.currency = "LBP"
            R.id.dollarCards -> fragment.viewModel?.currency = "USD"
        }
    }
}

package app.recharge.ui

import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import app.model.DepositTransaction
import com.selnenia.alfa.databinding.FragmentPayADepositBinding
import com.selnenia.alfa.features.recharge.PayADepositFragment

/**
 * The deposit options' check listener: the typed amount shows only for an option that has no fixed amount (the pay
 * check, ClickHandler 15, pays a fixed-amount option's own amount and reads the typed one for the others).
 */
class DepositVisibilityListener(
    private val fragment: PayADepositFragment,
    private val binding: FragmentPayADepositBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val option = group.findViewById<View>(checkedId)?.tag as? DepositTransaction
        binding.amountInput.isVisible = option?.isFixedAmount != true
    }
}

package app.recharge.ui

import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPayADepositBinding
import com.selnenia.alfa.features.recharge.PayADepositFragment

/** The card number and the save-card box show only while a new card is chosen. */
class DepositVisibilityListener(
    private val fragment: PayADepositFragment,
    private val binding: FragmentPayADepositBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val newCard = checkedId == R.id.newCard
        binding.cardNumber.isVisible = newCard
        binding.saveCardCheckBox.isVisible = newCard
    }
}

/*
 * Handles dialog dismissal for four fragments. Kind picks both the expected fragment type and the
 * follow-up. Kind 0 restarts at MainActivity in a cleared task. Kind 1 returns to the Give4Life
 * payments screen. Kind 2 and every other value return to recharge_fragment.
 */
package app.account.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.injection2.BaseFragment
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.DeleteMyAccountFragment
import com.selnenia.alfa.features.donation.Give4LifePinVerificationFragment
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment

/**
 * Kind and fragment must agree: 0 needs DeleteMyAccountFragment, 1
 * Give4LifePinVerificationFragment, 2 CreditTransferVerificationFragment, and any other value
 * ScratchCardPayRechargeFragment. Otherwise the cast throws on dismiss.
 */
class DialogDismissListener(private val fragment: BaseFragment<*>, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = fragment as DeleteMyAccountFragment
                // No CLEAR_TOP is set here; CLEAR_TASK with NEW_TASK already drops the old task's
                // activities.
                fragment.startActivity(Intent(fragment.activity, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or  Intent.FLAG_ACTIVITY_CLEAR_TASK })

            }
            1 -> {
                val fragment = fragment as Give4LifePinVerificationFragment
                // With inclusive false, the payments screen stays and only the destinations above
                // it are removed.
                fragment.findNavController().popBackStack(R.id.nav_give4LifePaymentsFragment, false)

            }
            2 -> {
                val fragment = fragment as CreditTransferVerificationFragment
                fragment.findNavController().popBackStack(R.id.recharge_fragment, false)

            }
            else -> {
                val fragment = fragment as ScratchCardPayRechargeFragment
                fragment.findNavController().popBackStack(R.id.recharge_fragment, false)

            }
        }
    }
}

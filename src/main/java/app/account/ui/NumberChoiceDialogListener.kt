/*
 * Turns a tapped row of the number list into updateNumber(msisdn, numbers[which]), and msisdn must
 * be non-null by then or !! throws.
 */
package app.account.ui

import android.content.DialogInterface
import com.selnenia.alfa.features.account.ManageAccountsFragment

class NumberChoiceDialogListener(val fragment: ManageAccountsFragment, val msisdn: String?, 
	val numbers: ArrayList<String>) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        val password = numbers[which]
        fragment.viewModel?.updateNumber(msisdn!!, password)
    }
}

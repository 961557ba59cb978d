/*
 * Shows a dialog listing numbers built from the session favorites and the selected number, and
 * hands a tapped choice to NumberChoiceDialogListener.
 */
package app.account.ui

import android.widget.ArrayAdapter
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.ManageAccountsFragment
import m7.b_2 as MaterialAlertDialogBuilder

class ShowNumbersDialogAction(val fragment: ManageAccountsFragment) : (String) -> Unit {
    override fun invoke(selectedNumber: String) {
        fragment.run {
            // Without an attached activity no dialog is built.
            activity?.let {
                val index = run { 
                			fc.m_2.z(session.getFavorites(), selectedNumber)
                		}
                val adapter = ArrayAdapter(it, R.layout.radio_button_item, index)
                // The listener gets the same list as the adapter, so which indexes the row that
                // was tapped.
                val onClickListener = NumberChoiceDialogListener(this@run, selectedNumber, index)
                MaterialAlertDialogBuilder(it, R.style.ActionSheetDialogTheme)
                    .m(getString(R.string.subscriptions_select_number))
                    .setAdapter(adapter, onClickListener)
                    .f()
            }
        }
    }
}

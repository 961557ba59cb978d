package app.dradatia

import android.view.View
import app.navigation.runIfFrom
import app.tellenex.TelleNexNumber
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment
import Z4.e_2

/**
 * Opens the add/modify screen for the selected number when the numbers screen is the current destination.
 */
class ShareNumberEditClickListener(
    private val fragment: TelleNexNumbersFragment,
    private val item: TelleNexNumber
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The action runs only while the numbers screen is the current destination, so taps after
        // navigating away are ignored.
        e_2.m(fragment).runIfFrom(
            R.id.myServicesFragment,
            NavigateToAddModifyAction(
                item = item,
                fragment = fragment
            )
        )
    }
}

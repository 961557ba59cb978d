package app.dradatia

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import app.tellenex.TelleNexNumber
import app.navigation.runIfFrom

class ShareNumberClickListener(
    private val fragment: DradaTiaFragment,
    private val shareNumber: TelleNexNumber
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().runIfFrom(R.id.telleNexNumbersFragment) {
            // Stored in a TelleNexViewModel class-level field before navigating, so it is already
            // set when the action screen opens. Each click overwrites the previous number.
            TelleNexViewModel.currentFleet = shareNumber
            navigate(
                R.id.numberActionFragment, bundleOf(
                    "number" to shareNumber.number,
                    "sharedQuota" to shareNumber.quota,
                    "serviceAlias" to fragment.serviceAlias
                )
            )
        }
    }
}

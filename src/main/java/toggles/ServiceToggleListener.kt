package toggles

import android.widget.CompoundButton
import com.selnenia.alfa.features.services.ServiceDetailsFragment

/**
 * The TelleNex switch of the service details screen (kind 1): a change the user makes is kept on
 * the shown details; changes made from code while the screen sets the switch (resuming) are
 * ignored.
 */
class ServiceToggleListener(
    private val kind: Int,
    private val fragment: ServiceDetailsFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (fragment.resuming) return
        fragment.details?.hasTelleNexAndSecondaries = isChecked
    }
}

/*
 * Dialog button listener for ServiceDetailsFragment that calls navigateUpOrFinish on the
 * fragment's nav controller; every type value leads to the same call, and the which argument is
 * ignored.
 */
package app.services.ui

import android.content.DialogInterface
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import navigation.NavigationHelper

class DialogButtonListener(
    private val fragment: ServiceDetailsFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> NavigationHelper.findNavController(fragment).navigateUpOrFinish(fragment)
            else -> NavigationHelper.findNavController(fragment).navigateUpOrFinish(fragment)
        }
    }
}

/*
 * Dialog button handler that restarts the session through the owning categories fragment's
 * appNavigator. Index 0 and every other index take the same call, and the dialog and which
 * arguments are not read.
 */
package app.recharge.ui

import android.content.DialogInterface
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment

class CategoryDialogCancelListener(
    private val owner: PayRechargeCategoriesFragment,
    private val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (index) {
            0 -> {
                owner.appNavigator.restartSession()
            }
            else -> {
                owner.appNavigator.restartSession()
            }
        }
    }
}

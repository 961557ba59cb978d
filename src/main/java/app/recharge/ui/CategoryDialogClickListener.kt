/*
 * Dialog button handler that restarts the session through the owning categories fragment's
 * appNavigator. Both the 0 branch and every other index make the same call, and dialog and which
 * are ignored.
 */
package app.recharge.ui

import android.content.DialogInterface
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment

class CategoryDialogClickListener(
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

/*
 * On dialog dismissal, kind 0 finishes the RootActivity and any other kind invokes the target as a
 * ClickAction; the dialog argument is not used.
 */
package app.launch

import android.content.DialogInterface
import app.alfa.lambdas.ClickAction
import com.selnenia.alfa.features.launch.RootActivity

class DialogDismissHandler(
    private val kind: Int,
    private val target: Any?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            0 -> {
                (target as RootActivity).finish()
            }

            else -> {
                (target as ClickAction).invoke()
            }
        }
    }
}

/*
 * Dismiss listener whose action depends on type: with type 0 the context must be a
 * SubmitSuggestionsFragment, whose activity is finished.
 */
package app.callbacks

import android.content.DialogInterface
import app.services.ui.EmptyCallback
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment

class DismissAction(private val type: Int, private val context: Any) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> {
                val submitSuggestionsFragment = context as SubmitSuggestionsFragment
                // A detached fragment has no activity, so nothing is finished then.
                submitSuggestionsFragment.activity?.finish()
            }
            else -> {
                val callback = context as EmptyCallback
            }
        }
    }
}

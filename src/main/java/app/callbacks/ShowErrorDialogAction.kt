/*
 * Builds a warning dialog through m7.b_2 with the given message and an OK button. It attaches
 * DismissAction type 0, which finishes the parent's activity when the dialog is dismissed.
 */
package app.callbacks

import com.selnenia.alfa.R
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment

class ShowErrorDialogAction(private val parent: SubmitSuggestionsFragment) : (String) -> Unit {

    override fun invoke(message: String) {
        // requireActivity throws if the fragment is not attached.
        val builder = m7.b_2(parent.requireActivity(), 0)
        builder.n(R.string.warning)
        builder.a.f = message
        val dialog = builder.k(android.R.string.ok, null)
        dialog.a.n = DismissAction(0, parent)
        dialog.f()
    }
}

/*
 * Reacts to a (service, isCancel, message) result for ServiceDetailsFragment. A true flag reopens
 * showSubscribeDialog with false as its last argument. Otherwise, while the loading view is
 * visible, the message appears in a non-cancelable bold alert whose OK button runs
 * DialogButtonListener(fragment, 0); in every other case it goes through the fragment's usual
 * showErrorDialog.
 */
package app.services.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ErrorDialogHandler(
    private val fragment: ServiceDetailsFragment
) : Function1<Triple<AlfaServiceDetails, Boolean, String?>, Unit> {

    override fun invoke(result: Triple<AlfaServiceDetails, Boolean, String?>) {
        val service = result.first
        val isCancel = result.second

        if (isCancel) {
            ServiceDetailsFragment.showSubscribeDialog(fragment, service, false)
        } else {
            val loadingView = fragment.loadingLayout?.loadingView
            val errorMessage = result.third

            if (loadingView != null && loadingView.visibility == View.VISIBLE) {
                val dialog = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                    .setMessage(errorMessage)
                    .setPositiveButton(android.R.string.ok, DialogButtonListener(fragment, 0))
                    .setCancelable(false)
                    .show()

                val textView = dialog.findViewById<TextView>(android.R.id.message)!!
                textView.setLetterSpacing(-0.05f)
                textView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                // A null message becomes an empty string for showErrorDialog.
                fragment.showErrorDialog(errorMessage ?: "")
            }
        }
    }
}

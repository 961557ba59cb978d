/*
 * Reacts to a subscribe or unsubscribe toggle for a service, with one of two outcomes chosen by
 * isFragmentAppDebuggable on the owning fragment. When that check is true, it shows a
 * non-cancelable dialog with a fixed message and an OK button that does nothing, then restyles the
 * message text. Otherwise it navigates to the service details screen, passing the service and a
 * SUBSCRIBE or UNSUBSCRIBE action.
 */
package app.services.ui

import android.graphics.Typeface
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.data.mapping.isFragmentAppDebuggable
import app.navigation.ServicesFragmentDirections
import app.navigation.runIfFrom
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.features.services.MyServiceAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Handles a subscribe / unsubscribe request for a service: either shows a
 * non-cancelable message dialog, or navigates on with the matching action.
 */
internal class SubscriptionConfirmListener(private val fragment: MyServicesFragment) : (AlfaServiceDTO, Boolean) -> Unit {

    override fun invoke(service: AlfaServiceDTO, subscribe: Boolean) = onSubscriptionToggled(service, subscribe)

    private fun onSubscriptionToggled(service: AlfaServiceDTO, subscribe: Boolean) {
        if (isFragmentAppDebuggable(fragment)) {
            val dialog = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                .setMessage(2132017509)
                .setPositiveButton(android.R.string.ok, DialogCancelListener())
                .setCancelable(false)
                .show()
            // The lookup comes after show() because the dialog builds its views only when shown,
            // and the !! makes a missing message view throw.
            val messageView = dialog.findViewById<TextView>(android.R.id.message)!!
            messageView.letterSpacing = -0.05f
            messageView.typeface = Typeface.DEFAULT_BOLD
        } else {
            fragment.findNavController().runIfFrom(com.selnenia.alfa.R.id.myServicesFragment) {
                // A subscribe value of true maps to SUBSCRIBE and false maps to UNSUBSCRIBE.
                val action = ServicesFragmentDirections.actionServicesFragmentToServiceDetailsFragment(
                    service = service,
                    action = if (subscribe) {
                        MyServiceAction.SUBSCRIBE
                    } else {
                        MyServiceAction.UNSUBSCRIBE
                    }
                )
                navigate(action)
            }
        }
    }
}

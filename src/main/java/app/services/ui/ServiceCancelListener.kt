/*
 * Dialog click listener that asks the fragment's view model to toggle the subscription for the
 * given service, passing the inverse of isCancel; when the view model is null the click does
 * nothing.
 */
package app.services.ui

import android.content.DialogInterface
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceDetailsFragment

class ServiceCancelListener(
    private val fragment: ServiceDetailsFragment,
    private val service: AlfaServiceDetails,
    private val isCancel: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel?.toggleSubscription(service, !isCancel)
    }
}

/*
 * Dialog click listener that passes the service and the inverse of isCancel to the view model's
 * toggleSubscription; a null view model turns the click into a no-op.
 */
package app.services.ui

import android.content.DialogInterface
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.features.services.ServiceDetailsFragment

class ServiceConfirmListener(
    private val fragment: ServiceDetailsFragment,
    private val service: AlfaServiceDetails,
    private val isCancel: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel?.toggleSubscription(service, !isCancel)
    }
}

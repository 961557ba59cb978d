/*
 * Turns a switch change on the manage options screen into a service update request. It records the
 * new checked value on the view model's subscriptionManager, posts a loading Resource to
 * operationResult, then runs deleteRequest with the details, the checked value, the fleet number
 * and the user id, reporting through a ServiceRequestCallback. The fragment's isUpdating flag
 * gates each change.
 */
package app.services.ui

import android.widget.CompoundButton
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment
import app.state.Resource
import app.bundle.ServiceDetailsUseCase as UpdateServiceUseCase

class ServiceManageOptionsCheckListener(private val fragment: ServiceManageOptionsFragment
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(compoundButton: CompoundButton, bool: Boolean)
    {
        val fragment = fragment
        // every other call only resets the flag
        if (fragment.isUpdating)
        {
            fragment.isUpdating = false
            return
        }
        // The flag stays true after the request is sent, so the next check change is consumed by
        // the reset above instead of sending a second request.
        fragment.isUpdating = true
        val vm = fragment.viewModel
        if (vm != null)
        {
            val action = ServiceOption.ADD
            val strategy = vm.subscriptionManager
            strategy.sessionValid = bool
            val s = strategy.details
            // With no stored details, the new checked value is still saved, but no loading state
            // is posted and no request is sent.
            if (s != null)
            {
                val details = s.first
                val loadingState = Resource.loading<String>()

                vm.operationResult.setValue(loadingState)
                val params = UpdateServiceUseCase.Params(details, strategy.sessionValid, vm.getFleetNumberOrDefault(), vm.getUserId())
                val cb = ServiceRequestCallback(vm, vm.appExceptionFactory, vm.appNavigator)
                vm.deleteRequest.execute(params, cb)
            }
        }
    }
}

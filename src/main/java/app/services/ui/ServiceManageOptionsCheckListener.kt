package app.services.ui

import android.widget.CompoundButton
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment
import app.state.Resource
import usecases.UpdateServiceUseCase

/**
 * Sends the switch's new state to updateServiceUseCase and guards against reacting twice.
 */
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
        // Set here, so the next change after this one is ignored and only clears the flag.
        fragment.isUpdating = true
        val vm = fragment.viewModel
        if (vm != null)
        {
            val action = ServiceAction.ADD
            val strategy = vm.toggleState
            strategy.enabled = bool
            val s = strategy.selection
            // Without a selection, the enabled value is still stored but no request is made, and
            // isUpdating stays true.
            if (s != null)
            {
                val details = s.first
                val loadingState = Resource.loading()

                // Loading is posted before the request starts.
                vm.serviceState.setValue(loadingState)
                val params = UpdateServiceUseCase.Params(details, strategy.enabled, vm.accountId(), vm.accountToken())
                val cb = ServiceRequestCallback(vm, vm.resultHandler, vm.errorHandler)
                vm.updateServiceUseCase.execute(params, cb)
            }
        }
    }
}

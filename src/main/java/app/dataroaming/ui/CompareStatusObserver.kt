package app.dataroaming.ui

import androidx.lifecycle.Observer
import app.state.Resource
import app.state.ResourceStatus

/** The compare tab's loading layout follows the carrier status: shown while it loads, hidden after. */
internal class CompareStatusObserver(private val fragment: RoamingCompareFragment) : Observer<Resource<Boolean>> {
    override fun onChanged(value: Resource<Boolean>) {
        if (value.state == ResourceStatus.LOADING) fragment.loadingLayout?.showLoading()
        else fragment.loadingLayout?.hideLoading()
    }
}

/*
 * Reacts to status changes on the credit transfer verification screen. LOADING shows a progress
 * dialog with the loading string. ERROR and SUCCESS both run the fragment's getSurveyUseCase
 * through UseCaseRunner.execute and differ only in the two callbacks they pass. A null resource or
 * any other state does nothing.
 */
package app.recharge.ui

import androidx.lifecycle.Observer
import app.features.observe.RechargeActionLambda
import app.listeners.NavigationDispatcher
import app.listeners.ResultDispatcher
import app.state.Resource
import app.state.ResourceStatus
import usecase.UseCaseRunner
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment

class CreditTransferStatusObserver(private val fragment: CreditTransferVerificationFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any non-null value that is not a Resource throws ClassCastException at this cast.
        val resource = value as Resource<*>?
        when (resource?.state) {
            ResourceStatus.ERROR -> fragment.getSurveyUseCase.let { UseCaseRunner.execute(it, fragment.exceptionFactory, RechargeActionLambda(fragment, 3, resource), ViewActionRunnable(fragment, resource, 0)) }
            ResourceStatus.LOADING -> fragment.showProgressDialog(fragment.getString(R.string.loading))
            ResourceStatus.SUCCESS -> fragment.getSurveyUseCase.let { UseCaseRunner.execute(it, fragment.exceptionFactory, ResultDispatcher(fragment, resource, 2), NavigationDispatcher(fragment, resource, 3)) }
            else -> Unit
        }
    }
}

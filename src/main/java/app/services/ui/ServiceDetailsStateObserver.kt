/*
 * Reacts to the state of a Resource from the service details screen. A loading state shows a
 * progress dialog, and a success state starts the survey use case with callbacks chosen by the
 * view model's pending action. An error state starts the same use case with callbacks that carry
 * the whole Resource. Each UseCaseRunner.execute call passes the fragment's getSurveyUseCase and
 * appExceptionFactory, and only the success and error callbacks vary. SurveyErrorAction and
 * ServiceStateAction are import aliases of SurveyClickDispatcher, so every error callback here is
 * that one class, told apart by its integer code.
 */
package app.services.ui

import android.view.View
import callbacks.SurveyClickDispatcher
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import app.features.observe.RechargeActionLambda
import app.features.observe.detailsConfirmAction
import app.features.observe.SurveyAction
import kotlin.jvm.internal.Lambda
import app.service.catalog.ServiceType
import app.state.Resource
import callbacks.SurveyClickDispatcher as ServiceStateAction
import callbacks.SurveyClickDispatcher as SurveyErrorAction
import usecase.UseCaseRunner

class ServiceDetailsStateObserver(private val fragment: ServiceDetailsFragment) : Lambda<Any>(1), Function1<Any?, Any>
{
    // maps ServiceType ordinals to the branches below
    internal class StateEnumMappings
    {
        companion object
        {
            // The array is sized to the enum, so ordinals above 3 keep the default 0, which
            // matches no branch and ends in finishRequest.
            val mapping: IntArray = IntArray(ServiceType.values().size)

            init
            {
                mapping[0] = 1
                mapping[1] = 2
                mapping[2] = 3
                mapping[3] = 4
            }

        }
    }

    override fun invoke(p1: Any?): Any
    {
        val resource = p1 as Resource<*>
        when (resource.state.ordinal)
        {
            0 ->
            {
                val layout = fragment.loadingLayout
                // The dialog is skipped only when the in-layout loading view is already visible; a
                // null layout or loading view still shows it.
                if (layout?.loadingView?.visibility != View.VISIBLE)
                {
                    val message = fragment.getString(R.string.processing)
                    fragment.showProgressDialog(message)
                }
            }
            1 ->
            {
                // A null payload ends the call with no use case started.
                val cvv = resource.data as String? ?: return Unit
                // A null pending action becomes -1 and goes to finishRequest; for example, ordinal
                // 2 maps to 3 and takes the shared second branch.
                when (fragment.viewModel?.getPendingAction().let { if (it == null) -1 else StateEnumMappings.mapping[it.ordinal] })
                {
                    1 ->
                    {
                        val getSurveyUseCase = fragment.getSurveyUseCase

                        val create = fragment.appExceptionFactory

                        val onSuccess = SurveyAction(fragment, 4, cvv)

                        val onError = SurveyErrorAction(fragment, cvv, 3)

                        UseCaseRunner.execute(getSurveyUseCase, create, onSuccess, onError)

                    }
                    2, 3, 4 ->
                    {
                        val getSurveyUseCase2 = fragment.getSurveyUseCase

                        val create2 = fragment.appExceptionFactory

                        val onSuccess2 = fragment.detailsConfirmAction(cvv)

                        val onError2 = SurveyClickDispatcher(fragment, cvv, 5)

                        UseCaseRunner.execute(getSurveyUseCase2, create2, onSuccess2, onError2)

                    }
                    else ->
                    {
                        fragment.finishRequest()
                    }
                }
            }
            2 ->
            {
                val getSurveyUseCase3 = fragment.getSurveyUseCase

                val create3 = fragment.appExceptionFactory

                val onSuccess3 = RechargeActionLambda(fragment, 5, resource)

                val onError3 = ServiceStateAction(fragment, resource, 4)

                UseCaseRunner.execute(getSurveyUseCase3, create3, onSuccess3, onError3)

            }
        }
        return Unit
    }
}

/*
 * Reacts to each state of the pin confirmation request. Loading shows a please-wait dialog, and an
 * error runs the survey use case with callbacks built from the failed resource. Success branches
 * on the type of the pending action. Some types pass the transaction id to the callbacks given to
 * UseCaseRunner; others only close the dialog, or close it and return to the preferred numbers
 * list.
 */
package app.services.ui

import app.alfa.lambdas.NavigationAction
import app.datastore2.ActionDispatcher
import app.features.observe.FragmentActionLambda
import app.features.observe.SurveyAction
import app.listeners.InvokeDispatcher
import app.listeners.ResultDispatcher
import navigation.NavigationHelper
import app.service.catalog.ServiceType
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import usecase.UseCaseRunner

class PinConfirmationStateHandler(private val fragment: ServicePinConfirmationFragment) : (Resource<String>) -> Unit {
    override fun invoke(resource: Resource<String>) {
        when (resource.state) {
            ResourceStatus.ERROR -> {
                // Runs the fragment's survey use case with its exception factory and two
                // callbacks, each built from this failed resource.
                UseCaseRunner.execute(
                    fragment.getSurveyUseCase,
                    fragment.appExceptionFactory,
                    SurveyAction(fragment, 5, resource),
                    NavigationAction(fragment, resource, 3)
                )
            }

            ResourceStatus.LOADING -> {
                val progressMessage = fragment.getString(R.string.please_wait)
                fragment.showProgressDialog(progressMessage)
            }

            ResourceStatus.SUCCESS -> {
                // A success without data returns here and leaves the progress dialog open.
                val transactionId = resource.data ?: return
                // This is null when the view model or its pending action is missing; that falls to
                // the else branch, which only closes the dialog.
                val type = fragment.viewModel?.getPendingAction()?.onPinScreen
                when (type) {
                    ServiceType.ACTIVATION -> {
                        // Activation and the next group run the same use case with different
                        // callback pairs, all carrying the transaction id; neither branch
                        // dismisses the progress dialog here.
                        UseCaseRunner.execute(
                            fragment.getSurveyUseCase,
                            fragment.appExceptionFactory,
                            ResultDispatcher(fragment, transactionId, 4),
                            ActionDispatcher(fragment, 5, transactionId)
                        )
                    }

                    ServiceType.DEACTIVATION,
                    ServiceType.DELETION,
                    ServiceType.SUBSCRIPTION -> {
                        UseCaseRunner.execute(
                            fragment.getSurveyUseCase,
                            fragment.appExceptionFactory,
                            FragmentActionLambda(fragment, 3, transactionId),
                            InvokeDispatcher(fragment, transactionId, 1)
                        )
                    }

                    // These three types skip the survey use case altogether.
                    ServiceType.DURATION_CHANGE,
                    ServiceType.REDIRECT,
                    ServiceType.RENEW_EXTEND -> {
                        fragment.dismissProgressDialog()
                        // With inclusive false the preferred numbers list stays on the stack
                        // and becomes current; it loads the numbers again.
                        NavigationHelper.findNavController(fragment)
                            .popBackStack(R.id.servicePreferredNumbersFragment, false)
                    }

                    else -> {
                        fragment.dismissProgressDialog()
                    }
                }
            }
        }
    }
}

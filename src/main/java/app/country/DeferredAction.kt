/*
 * Wraps one of several deferred UI actions as a no-argument function. The action is chosen by a
 * numeric id, and its target arrives as an untyped param that each branch casts. The id must match
 * the param's real type, or the cast throws a ClassCastException. Ids 3 and 5 rebuild and execute
 * a LiveDataUseCase, passing a new DeferredAction with the same id and target as its last
 * argument. Id 4 passes null in that position.
 */
package app.country

import androidx.navigation.fragment.findNavController
import app.backpress.OnBackController
import app.base.AppDependencies
import app.injection2.LiveDataUseCase
import app.injection2.LiveDataUseCase as TrackedLiveDataUseCase
import app.location.fetch.LocationFetcher
import app.plans.PlanMigrationViewModel
import app.services.ui.navigateUpOrFinish
import app.recharge.ui.PayDownPaymentViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.ui.spinner.country.PhoneCountrySpinner

/**
 * The id selects the branch in invoke. The param must be the type that branch casts to.
 */
internal class DeferredAction(
    private val id: Int,
    private val param: Any
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                val spinner = param as PhoneCountrySpinner

                // Marks the spinner's country dialog as no longer shown.
                spinner.dialogShown = false
            }
            1 -> {
                val onBackController = param as OnBackController

                onBackController.onBackPressed()
            }
            2 -> {
                val locationFetcher = param as LocationFetcher

                locationFetcher.requestLastLocation()
            }
            3 -> {
                val migrationViewModel = param as PlanMigrationViewModel

                // LiveDataUseCase is the same class as TrackedLiveDataUseCase, imported under two
                // names.
                LiveDataUseCase(
                    migrationViewModel.planOptionsRepository,
                    Unit,
                    migrationViewModel.optionsLiveData,
                    migrationViewModel.appExceptionFactory,
                    migrationViewModel.appNavigator,
                    DeferredAction(3, migrationViewModel)
                ).execute()
            }
            4 -> {
                // Unlike ids 3 and 5, this branch takes the exception factory and navigator from
                // AppDependencies.dataHolder rather than from the view model.
                val vm = (param as AutomaticBillPaymentFragment).viewModel

                TrackedLiveDataUseCase(
                    vm.paymentRepository,
                    Unit,
                    vm.paymentResult,
                    AppDependencies.dataHolder.appExceptionFactory.get(),
                    AppDependencies.dataHolder.appNavigator.get(),
                    null
                ).execute()
            }
            5 -> {
                val viewModel = param as PayDownPaymentViewModel

                TrackedLiveDataUseCase(
                    viewModel.rechargeUseCase,
                    Unit,
                    viewModel.detailsLiveData,
                    viewModel.appExceptionFactory,
                    viewModel.appNavigator,
                    DeferredAction(5, viewModel)
                ).execute()
            }
            else -> {
                // Any id outside 0 to 5 lands here, so the param must then be a
                // ServiceDetailsFragment.
                val fragment = param as ServiceDetailsFragment

                val viewModel = fragment.viewModel
                // A null view model takes the back-stack pop below.
                if (viewModel != null && viewModel.isSubmitting) {
                    navigateUpOrFinish(fragment.findNavController(), fragment)
                } else {
                    // With inclusive set to false, the destination with this id stays on the
                    // stack. If no such entry exists, popBackStack returns false and the stack is
                    // unchanged.
                    fragment.findNavController().popBackStack(R.id.action_create_home_service_ticket, false)
                }
            }
        }
    }
}

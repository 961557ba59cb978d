/*
 * Runs one of ten actions chosen by kind, and each case casts source to the type it needs. Kind 0
 * sends a deep link into PayRechargeActivity. Kinds 1 to 3 start a use case whose retry rebuilds
 * this action with the same kind and source. Kind 4 starts a payment, kinds 5 to 7 pop the back
 * stack, and kind 8 clears a service list. Any other kind turns source into a deep link.
 */
package app.navigation

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkBuilder
import app.dashboard.DashboardViewModel
import app.home.ui.HomeViewModel
import app.injection2.LiveDataUseCase
import app.injection2.LiveDataUseCaseNoRetry
import app.telnorex.TelnoRexViewModel
import app.state.Resource
import app.util.controllerFor
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.recharge.PaymentStateObserver
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment

/**
 * A source whose type does not match its kind fails at the cast with a ClassCastException. For the
 * last case, source must be a String.
 */
class RechargeNavigationAction(private val kind: Int, private val source: Any) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                source as NotificationOpenedHandler
                return NavDeepLinkBuilder(source.app).apply {
                    setComponentName(PayRechargeActivity::class.java)
                    setGraph(2131820556)
                    setDestination(2131362771)
                }.createPendingIntent().send()
            }
            1 -> {
                source as DashboardViewModel
                // The retry lambda makes a new action with kind 1 on the same view model, so a
                // retry runs this same use case again.
                LiveDataUseCase(
                    source.repository,
                    Unit,
                    source.bills,
                    source.appExceptionFactory,
                    source.appNavigator,
                    { RechargeNavigationAction(1, source).invoke() }
                ).execute()
                return Unit
            }
            2 -> {
                source as HomeViewModel
                // Unlike kind 1, this use case is given no navigator. Its retry still rebuilds
                // this action with kind 2.
                LiveDataUseCaseNoRetry(
                    source.servicesRepository,
                    Unit,
                    liveData = source.featuredOffersLiveData,
                    exceptionFactory = source.appExceptionFactory,
                    retryAction = { RechargeNavigationAction(2, source).invoke() }
                ).execute()
                return Unit
            }
            3 -> {
                source as TelnoRexViewModel
                LiveDataUseCaseNoRetry(
                    source.locationSource,
                    Unit,
                    liveData = source.detailState,
                    exceptionFactory = source.appExceptionFactory,
                    retryAction = { RechargeNavigationAction(3, source).invoke() }
                ).execute()
                return Unit
            }
            4 -> {
                (source as AutomaticBillPaymentFragment).viewModel.run {
                    // Marks the payment event as loading before the pricing use case runs. The
                    // observer gets this view model, its error mapper and its navigator.
                    paymentActionEvent.setValue(Resource.loading())
                    pricingUseCase.execute(
                        Unit,
                        PaymentStateObserver(
                            viewModel = this,
                            errorMapper = appExceptionFactory,
                            appNavigator = appNavigator
                        )
                    )
                }
                return Unit
            }
            5 -> {
                controllerFor(source as CreditTransferVerificationFragment).run {
                    // Pops back to the pay and recharge menu and keeps it on the stack.
                    popBackStack(R.id.recharge_fragment, false)
                }
                return Unit
            }
            6 -> {
                // Does the same pop as kind 5, but from ScratchCardPayRechargeFragment.
                controllerFor(source as ScratchCardPayRechargeFragment).run {
                    popBackStack(R.id.recharge_fragment, false)
                }
                return Unit
            }
            7 -> {
                // Matches kind 4 of DeferredNavigationAction: pops back to
                // scratchCardPayRechargeFragment and keeps it on the stack.
                controllerFor(source as ServiceEOCNumberFragment).run {
                    popBackStack(R.id.scratchCardPayRechargeFragment, false)
                }
                return Unit
            }
            // A null view model makes this case do nothing, and it still returns Unit.
            8 -> {
                (source as ServicePinConfirmationFragment).viewModel?.let { viewModel ->
                    viewModel.clearServiceList()
                }
                return Unit
            }
            else -> {
                // Any kind above 8 or below 0 builds a NavDeepLink from source as a URI string and
                // returns it without sending it.
                return NavDeepLink(source as String)
            }
        }
    }
}

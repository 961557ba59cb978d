/*
 * Packs nine small UI actions into one Function0: kind picks the branch in invoke, and arg is cast
 * to the type that branch needs, so a mismatched pair throws ClassCastException. Kinds 0 to 7 have
 * their own branch, and any other value runs the last one. The object holds only its two fields,
 * so invoking it again repeats the same action, and every branch returns Unit.
 */
package app.callbacks

import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.AutomaticPaymentCallback
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import app.injection2.LiveDataUseCaseNoRetry
import app.navigation.NotificationOpenedHandler
import app.state.Resource
import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.Lambda
import app.services.ui.navigateUpOrFinish
import navigation.NavigationHelper
import deeplink.NotificationBuilder

/** Runs one of several no-argument actions, selected by [kind], against [arg]. */
class ActionDispatcher(
    val kind: Int,
    val arg: Any,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // Runs the same load as BillViewModel.getAttributes, writing its result into
            // vm.resultEvent.
            val vm = arg as BillViewModel
            // Hands a fresh copy of this action to the use case.
            LiveDataUseCaseNoRetry(
                vm.loader,
                Unit,
                vm.resultEvent,
                vm.appExceptionFactory,
                { ActionDispatcher(0, vm)() },
            ).execute()
            Unit
        }
        1 -> {
            val h = arg as NotificationOpenedHandler
            // The pending intent that opens PayRechargeActivity at this graph and destination is
            // sent at once.
            val builder = NotificationBuilder(h.app).apply {
                setComponentName(PayRechargeActivity::class.java)
                setGraph(2131820556)
                setDestination(2131362168)
            }
            builder.createPendingIntent().send()
            Unit
        }
        2 -> {
            val ctl = arg as OnBackPressedDispatcher
            val cb = ctl
            cb.dispatchOnBackCancelled()
            Unit
        }
        3 -> {
            val vm = (arg as AutomaticBillPaymentFragment).viewModel
            // Loading is posted before the call, so it comes ahead of whatever
            // AutomaticPaymentCallback reports.
            vm.resultEvent.setValue(Resource.loading())
            vm.automaticPaymentUseCase.execute(
                Unit,
                AutomaticPaymentCallback(vm, vm.appExceptionFactory, vm.appNavigator),
            )
            Unit
        }
        4 -> {
            // With inclusive set to false, that destination stays on top after the pop.
            NavigationHelper.findNavController(arg as FromPostpaidPayRechargeVerificationFragment)
                .popBackStack(2131362093, false)
            Unit
        }
        5 -> {
            // Any exception here is dropped, whether it comes from the cast, the controller lookup
            // or the pop.
            try {
                NavigationHelper.findNavController(arg as PaymentWebViewFragment)
                    .popBackStack(2131362093, false)
            } catch (e: Exception) {
            }
            Unit
        }
        6 -> {
            val frag = arg as ServiceBundlesFragment
            val vm = frag.viewModel
            // A null view model counts as not submitting, so it takes the pop branch.
            if (vm != null && vm.isSubmitting) NavigationHelper.findNavController(frag).navigateUpOrFinish(frag)
            else NavigationHelper.findNavController(frag).popBackStack(2131362992, false)
            Unit
        }
        // This branch and the last one do nothing when the fragment's view model is null.
        7 -> {
            (arg as ServiceDetailsFragment).viewModel?.clearServiceList()
            Unit
        }
        else -> {
            (arg as ServicePinConfirmationFragment).viewModel?.clearServiceList()
            Unit
        }
    }
}

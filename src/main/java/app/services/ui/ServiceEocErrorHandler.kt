/*
 * Shows an error message on the ServiceEOCNumberFragment with a follow-up callback chosen by the
 * view model's pending action. The pending action's ordinal is looked up in ErrorEnumMappings to
 * get a branch number. Branches 1 to 4 wrap a deferred action bound to the fragment, and branches
 * 5 to 7 pass shared callbacks that do nothing. A pending action without a mapping, or no pending
 * action at all, returns without showing the message.
 */
package app.services.ui

import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import app.fleet.DeferredTask as ServiceDeleteAction
import kotlin.jvm.internal.Lambda
import app.service.catalog.ServiceType
import app.wiring.DeferredTask as SubscriptionAction
import app.navigation.RechargeNavigationAction as OpenRechargeAction
import app.navigation.DeferredNavigationAction as ServiceDetailsAction

class ServiceEocErrorHandler(
    private val fragment: ServiceEOCNumberFragment
) : Lambda<Any>(1), Function1<Any?, Any>
{
    override fun invoke(p1: Any?): Any
    {
        // The argument must be the message String; anything else throws ClassCastException.
        val errorMessage = p1 as String
        val fragmentRef = fragment
        val serviceType = fragmentRef.viewModel?.getPendingAction()
        // For example, ordinal 8 maps to 6 and shows the message with NoOpFunction.INSTANCE, while
        // ordinal 5 keeps the default 0 and falls to the else branch.
        val errorTypeIndex = serviceType?.let { ErrorEnumMappings.mapping[it.ordinal] } ?: -1
        when (errorTypeIndex)
        {
            1 ->
            {
                val options: Function0<Any> = ServiceDeleteAction(8, fragmentRef)
                fragmentRef.showMessage(errorMessage, options)
                return Unit
            }
            2 ->
            {
                val options2 = OpenRechargeAction(7, fragmentRef)
                // Here the deferred action is wrapped in a lambda that calls it, rather than
                // passed directly as in branch 1.
                fragmentRef.showMessage(errorMessage) { options2() }
                return Unit
            }
            3 ->
            {
                val options3 = ServiceDetailsAction(4, fragmentRef)
                fragmentRef.showMessage(errorMessage) { options3() }
                return Unit
            }
            4 ->
            {
                val options4 = SubscriptionAction(6, fragmentRef)
                fragmentRef.showMessage(errorMessage) { options4() }
                return Unit
            }
            5 ->
            {
                val options5: Function0<Unit> = EmptyAction.DEFAULT
                fragmentRef.showMessage(errorMessage, options5)
                return Unit
            }
            6 ->
            {
                val options6: Function0<Unit> = NoOpFunction.INSTANCE
                fragmentRef.showMessage(errorMessage, options6)
                return Unit
            }
            7 ->
            {
                val options7: Function0<Unit> = NoOpAction.ALTERNATE
                fragmentRef.showMessage(errorMessage, options7)
                return Unit
            }
            else ->
            {
                return Unit
            }
        }
    }

    // maps ServiceType ordinals to the branches above
    internal class ErrorEnumMappings
    {
        companion object
        {
            // The array is sized to ServiceType, so the writes up to index 9 require at least ten
            // constants, or initialization fails with an index error.
            val mapping: IntArray = IntArray(ServiceType.values().size)

            init
            {
                mapping[0] = 1
                mapping[1] = 2
                mapping[2] = 3
                mapping[3] = 4
                mapping[7] = 5
                mapping[8] = 6
                mapping[9] = 7
            }

        }
    }
}

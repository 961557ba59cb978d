/*
 * Runs one deferred action chosen by kind, and each case casts source to the type it needs.
 * Depending on the case, it sends a deep-link pending intent, moves a view model on, checks a
 * preferences file, starts a use case or pops the back stack. Any kind other than 0 to 4 goes to
 * the pin confirmation case.
 */
package app.navigation

import androidx.navigation.NavDeepLinkBuilder
import app.datastore2.ActionDispatcher
import app.injection2.LiveDataUseCase
import app.recharge.ui.CreditCardPayRechargeDetailsViewModel
import app.services.ui.navigateUpOrFinish
import app.util.controllerFor
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import java.io.File

/**
 * Kind and source must match, because a source of the wrong type fails at the cast with a
 * ClassCastException.
 */
class DeferredNavigationAction(private val kind: Int, private val source: Any) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return NavDeepLinkBuilder((source as NotificationOpenedHandler).app).apply {
                    setComponentName(PayRechargeActivity::class.java)
                    setGraph(2131820556)
                    setDestination(2131362174)
                }.createPendingIntent().send()
            }
            1 -> {
                source as SplashFragment
                source.viewModel.run { proceed() }
                return Unit
            }
            2 -> {
                // Returns the file only when its extension is preferences_pb; any other file makes
                // error() throw an IllegalStateException that names the file.
                return ((source as ActionDispatcher).invoke() as File).let {
                    when (it.extension) {
                        "preferences_pb" -> it
                        else -> error("File extension for file: $it does not match required extension for Preferences file: preferences_pb")
                    }
                }
            }
            3 -> {
                source as CreditCardPayRechargeDetailsViewModel
                // The retry lambda builds a new action with kind 3 on the same view model, so a
                // retry runs this whole use case again.
                LiveDataUseCase(
                    source.paymentUseCase,
                    Unit,
                    source.exchangeRateLiveData,
                    source.appExceptionFactory,
                    source.appNavigator,
                    { DeferredNavigationAction(3, source).invoke() }
                ).execute()
                return Unit
            }
            4 -> {
                // Passing false keeps scratchCardPayRechargeFragment on the stack and removes only
                // the entries above it.
                controllerFor(source as ServiceEOCNumberFragment).run {
                    popBackStack(R.id.scratchCardPayRechargeFragment, false)
                }
                return Unit
            }
            else -> {
                source as ServicePinConfirmationFragment
                source.viewModel.let { viewModel ->
                    when {
                        (viewModel != null) && (viewModel.isSubmitting) -> {
                            val controller = controllerFor(source)
                            controller.navigateUpOrFinish(source)
                        }
                        else -> controllerFor(source).run {
                            popBackStack(R.id.myServicesFragment, false)
                        }
                    }
                }
                return Unit
            }
        }
    }
}

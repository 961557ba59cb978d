/*
 * Runs one deferred action, chosen by kind and applied to target, each time the object is invoked
 * as a no-argument function. Kinds 0, 4, 5 and 6 start a data load for a view model. They hand the
 * loader a new DeferredTask with the same kind and target as its callback, so calling that
 * callback re-enters the same branch and builds a fresh loader. The other kinds are one-off steps:
 * sending an activity intent, pinging an HTTP/2 connection, continuing from the splash screen, or
 * leaving a service screen.
 */
package app.fleet

import android.content.Intent

import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment

import app.telnorex.TelnoRexViewModel
import app.navigation.NotificationOpenedHandler
import app.offers.OfferDetailsViewModel
import app.recharge.ui.CreditTransferViewModel
import app.services.ui.navigateUpOrFinish
import app.injection2.LiveDataUseCase
import app.injection2.LiveDataUseCaseNoRetry
import app.util.navController

import java.io.IOException

class DeferredTask(val kind: Int, val target: Any) : () -> Any {
    override fun invoke(): Any {
        val b1 = target
        return when(kind) {
            0 -> {
                b1 as ManageMyFleetViewModel
                val params = Unit
                val liveData = b1.fleetsLiveData

                // A fresh copy of this task becomes the loader's callback, so each call builds and
                // executes a new FleetListLoader.
                val task = DeferredTask(0, b1)

                val navigator = b1.navigator
                val repository = b1.repository
                val exceptionFactory  = b1.exceptionFactory
                FleetListLoader(b1, repository,
                    params, liveData, exceptionFactory, navigator, task).execute()

                // The load branches return the Unit params value, and the other branches return
                // Unit.
                params

            }
            1 -> {
                b1 as NotificationOpenedHandler

                val app = b1.app
                b1.getActivityIntent(Intent(app, PayRechargeActivity::class.java)).send()

                Unit
            }
            2 -> {
                b1 as okhttp3.internal.http2.Http2Connection
                try {
                    // An IOException from the ping closes the connection instead of escaping
                    // invoke.
                    b1.writePing(false, 2, 0)
                } catch (e: IOException) {
                    b1.close()
                }

                Unit

            }
            3 -> {
                (b1 as SplashFragment).openNextScreen(false)
                Unit

            }
            4 -> {
                b1 as TelnoRexViewModel
                val params = Unit
                val task = DeferredTask(4, b1)

                val liveData = b1.categoriesResult
                val exceptionFactory = b1.exceptionFactory

                val repository = b1.repository
                // Kinds 4 and 5 use LiveDataUseCaseNoRetry, which takes no navigator, while kind 6
                // uses LiveDataUseCase with the view model's navigator.
                LiveDataUseCaseNoRetry(repository,
                    params, liveData, exceptionFactory, { task() }).execute()

                params

            }
            5 -> {
                b1 as OfferDetailsViewModel
                val params = Unit
                val liveData = b1.offersLiveData

                val task = DeferredTask(5, b1)
                val repository = b1.repository
                val exceptionFactory = b1.exceptionFactory
                LiveDataUseCaseNoRetry(repository, params, liveData,
                    exceptionFactory, { task() }).execute()
                params

            }
            6 -> {
                b1 as CreditTransferViewModel
                val params = Unit
                val task = DeferredTask(6, b1)

                val exceptionFactory = b1.exceptionFactory
                val navigator = b1.navigator
                val loader = b1.recordLoader
                val stateLiveData = b1.stateLiveData
                LiveDataUseCase(loader, params, stateLiveData, exceptionFactory,
                    navigator, { task() }).execute()
                params
            }
            7 -> {
                b1 as ServiceDetailsFragment
                val viewModel = b1.viewModel
                // A directly launched screen navigates up or finishes. Otherwise, including when
                // the view model is null, the back stack is popped to a fixed destination id, and
                // that destination stays on the stack.
                if (viewModel != null && viewModel.launchedDirectly) {
                    b1.navController().navigateUpOrFinish(b1)
                } else {
                    b1.navController().popBackStack(2131362992, false)
                }
                Unit

            }
            8 -> {
                (b1 as ServiceEOCNumberFragment).viewModel?.proceed()
                Unit
            }
            else -> {

                // Every kind outside 0 to 8 lands here and repeats kind 7's exit logic for the PIN
                // confirmation fragment.
                b1 as ServicePinConfirmationFragment
                val viewModel = b1.viewModel
                if (viewModel != null && viewModel.launchedDirectly) {
                    b1.navController().navigateUpOrFinish(b1)
                } else {
                    b1.navController().popBackStack(2131362992, false)
                }
                Unit

            }
        }
    }
}

/*
 * Maps two support ViewModel classes to providers that construct them anew on each call, each
 * given notificationsCount(c), appConfig, analyticsTracker and sessionManager after its own use
 * cases.
 */
@file:JvmName("SupportViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.launch.usecases.SectionImagesUseCase
import app.orders.OrderSummaryLoader
import app.style.StyleRepository
import app.support3.RepositoryUseCase
import app.support3.SupportUseCase
import app.troubleshooting.TroubleshootingViewModel
import app.wiring.SessionViewModel
import dagger.internal.Provider

/** The troubleshooting screen's and the operator app details' ViewModels. */
fun supportViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    TroubleshootingViewModel::class.java to Provider {
        // RepositoryUseCase and SupportUseCase both wrap pushRepository, each from its own get()
        // call.
        TroubleshootingViewModel(
            SectionImagesUseCase(c.feedRepository.get()),
            RepositoryUseCase(c.pushRepository.get()),
            SupportUseCase(c.pushRepository.get()),
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    SessionViewModel::class.java to Provider {
        // SessionViewModel gets a single loader in place of the repository use cases.
        SessionViewModel(
            OrderSummaryLoader(c.contentApi.get(), StyleRepository(c.baseClient.get())),
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    }
)

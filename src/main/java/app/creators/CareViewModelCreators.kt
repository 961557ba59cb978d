/*
 * Maps each ViewModel class to a provider whose every invocation constructs a new instance from
 * the component's providers, and the JvmName annotation exposes the function to Java as
 * CareViewModelCreators.careViewModels.
 */
@file:JvmName("CareViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.listeners.SmsHistoryViewModel
import app.sms.usecase.GetSmsItemsUseCase
import app.sms.usecase.SendSmsUseCase
import dagger.internal.Provider
import web.client.SpeedTestWebPresenter

/** The free SMS screen's and the speed test page's ViewModels. */
fun careViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    SmsHistoryViewModel::class.java to Provider {
        // GetSmsItemsUseCase and SendSmsUseCase each receive userApi and sessionManager from their
        // own get() calls, and the ViewModel gets sessionManager from a third call.
        SmsHistoryViewModel(
            GetSmsItemsUseCase(c.userApi.get(), c.sessionManager.get()),
            notificationsCount(c),
            SendSmsUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    SpeedTestWebPresenter::class.java to Provider {
        SpeedTestWebPresenter(notificationsCount(c), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
    }
)

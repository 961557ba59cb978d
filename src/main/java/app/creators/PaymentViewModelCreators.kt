@file:JvmName("PaymentViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.recharge.BalanceUseCase
import app.recharge.RechargeRequestUseCase
import app.recharge.ServiceLocalizationUseCase
import app.recharge.ui.PayRechargeViewModel2
import dagger.internal.Provider

/** The postpaid payment screens' ViewModels (pay my bill). */
fun paymentViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    PayRechargeViewModel2::class.java to Provider {
        PayRechargeViewModel2(
            ServiceLocalizationUseCase(c.sessionManager.get(), c.itemDataSource.get(), BalanceUseCase(c.userApi.get()), c.userApi.get()),
            RechargeRequestUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    }
)

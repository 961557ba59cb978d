/*
 * Maps each payment ViewModel class to a provider that wires its use cases from the component's
 * userApi, sessionManager and itemDataSource on each call, and exposes the function to Java under
 * the JvmName given here.
 */
@file:JvmName("PaymentViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.recharge.BalanceUseCase
import app.recharge.DepositTransactionsUseCase
import app.recharge.DownPaymentTransactionsUseCase
import app.recharge.DownpaymentTextUseCase
import app.recharge.RechargeEligibilityUseCase
import app.recharge.RechargeOptionsUseCase
import app.recharge.RechargeRequestUseCase
import app.recharge.ServiceLocalizationUseCase
import app.recharge.ui.CreditCardPayRechargeDetailsViewModel
import app.recharge.ui.PayDownPaymentViewModel
import app.recharge.ui.PayRechargeViewModel2
import dagger.internal.Provider

/** The postpaid payment screens' ViewModels (pay my bill, pay a deposit, pay a down payment). */
fun paymentViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    PayRechargeViewModel2::class.java to Provider {
        // BalanceUseCase is created only inside ServiceLocalizationUseCase, so this ViewModel
        // reaches balance data through that use case.
        PayRechargeViewModel2(
            ServiceLocalizationUseCase(c.sessionManager.get(), c.itemDataSource.get(), BalanceUseCase(c.userApi.get()), c.userApi.get()),
            RechargeRequestUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    CreditCardPayRechargeDetailsViewModel::class.java to Provider {
        // api and session are fetched once and shared by every use case this provider builds.
        val api = c.userApi.get()
        val session = c.sessionManager.get()
        // Each BalanceUseCase(api) call and both RechargeEligibilityUseCase calls create distinct
        // objects, so the eligibility use case passed directly and the one inside
        // RechargeOptionsUseCase share no instance state, and neither do the three balance use
        // cases.
        CreditCardPayRechargeDetailsViewModel(
            RechargeEligibilityUseCase(api, session, BalanceUseCase(api)),
            RechargeOptionsUseCase(api, session, RechargeEligibilityUseCase(api, session, BalanceUseCase(api)), DepositTransactionsUseCase(api, session)),
            BalanceUseCase(api),
            RechargeRequestUseCase(api, session),
            c.appConfig.get(),
            c.analyticsTracker.get()
        )
    },
    PayDownPaymentViewModel::class.java to Provider {
        val api = c.userApi.get()
        // sessionManager is fetched twice here, once for DownPaymentTransactionsUseCase and once
        // for RechargeRequestUseCase, while api is fetched only once.
        PayDownPaymentViewModel(
            DownpaymentTextUseCase(BalanceUseCase(api), DownPaymentTransactionsUseCase(api, c.sessionManager.get()), c.itemDataSource.get()),
            RechargeRequestUseCase(api, c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get()
        )
    }
)

/*
 * Maps each recharge-area ViewModel class to a provider that constructs it anew on each call from
 * the component's providers. Most entries combine userApi and sessionManager use cases with
 * appConfig and analyticsTracker, and the JvmName annotation fixes the Java facade name.
 */
@file:JvmName("RechargeViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.launch.usecases.SectionImagesUseCase
import app.launch.usecases.SectionsImagesUseCase
import app.recharge.AccountLookupUseCase
import app.recharge.AccountStatementUseCase
import app.recharge.BalanceUseCase
import app.recharge.BillUseCase
import app.recharge.PrepaidNumberUseCase
import app.recharge.RechargeSubmitUseCase
import app.recharge.RechargeUseCase
import app.recharge.StatusUseCase
import app.recharge.SubmitDetailsUseCase
import app.recharge.TransferAmountLabelUseCase
import app.recharge.TransferUseCase
import app.recharge.ui.ClearableViewModel
import app.recharge.ui.CreditTransferViewModel
import app.recharge.ui.PayMyBillViewModel
import app.recharge.ui.PrepaidNumberViewModel
import app.session.UserProfileUseCase
import app.support3.RepositoryUseCase
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesViewModel
import dagger.internal.Provider

/** The pay and recharge screens' ViewModels (categories, card recharge, scratch card, credit transfer, recharge from postpaid). */
fun rechargeViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    PayRechargeCategoriesViewModel::class.java to Provider {
        // Only this ViewModel uses sessionTracker and analyticsHandler, and its
        // SectionImagesUseCase over feedRepository is wrapped in SectionsImagesUseCase before it
        // is passed in.
        PayRechargeCategoriesViewModel(
            c.sessionTracker.get(),
            UserProfileUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get()),
            SectionsImagesUseCase(SectionImagesUseCase(c.feedRepository.get())),
            RepositoryUseCase(c.pushRepository.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    PayMyBillViewModel::class.java to Provider {
        // BillUseCase and RechargeUseCase each get their own BalanceUseCase, so the two never
        // share an instance, and BillUseCase is the only use case in this file that is also given
        // contentApi.
        PayMyBillViewModel(
            BillUseCase(c.userApi.get(), c.contentApi.get(), c.sessionManager.get(), BalanceUseCase(c.userApi.get())),
            RechargeUseCase(c.sessionManager.get(), c.itemDataSource.get(), BalanceUseCase(c.userApi.get()), c.userApi.get()),
            RechargeSubmitUseCase(c.userApi.get(), c.sessionManager.get()),
            RepositoryUseCase(c.pushRepository.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    ClearableViewModel::class.java to Provider {
        // ClearableViewModel receives neither analyticsTracker nor sessionManager, only the status
        // use case and appConfig.
        ClearableViewModel(StatusUseCase(c.userApi.get()), c.appConfig.get())
    },
    CreditTransferViewModel::class.java to Provider {
        // Neither CreditTransferViewModel nor PrepaidNumberViewModel gets sessionManager itself,
        // so each reaches it only through its use cases.
        CreditTransferViewModel(
            TransferAmountLabelUseCase(c.userApi.get(), c.sessionManager.get(), c.itemDataSource.get()),
            AccountLookupUseCase(c.userApi.get(), c.sessionManager.get()),
            SubmitDetailsUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get()
        )
    },
    PrepaidNumberViewModel::class.java to Provider {
        // Each of the three use cases gets userApi and sessionManager from its own get() calls.
        PrepaidNumberViewModel(
            PrepaidNumberUseCase(c.userApi.get(), c.sessionManager.get()),
            AccountStatementUseCase(c.userApi.get(), c.sessionManager.get()),
            TransferUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(),
            c.analyticsTracker.get()
        )
    }
)

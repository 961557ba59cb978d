@file:JvmName("AppViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.auth.ChangePasswordUseCase
import app.auth.GetForgotPasswordMessageUseCase
import app.auth.LoginUseCase
import app.auth.RegisterUseCase
import app.auth.VerifyOtpUseCase
import app.auth.SendDeviceTokenUseCase
import app.auth.VerifyTokenUseCase
import app.authflow.AccountViewModel
import app.authflow.RegistrationViewModel
import app.authflow.VerificationViewModel
import app.account.ui.ChangePhoneViewModel
import app.account.ui.ManageProfileViewModel
import app.numberselection.SelectNumberUseCase
import app.recharge.DepositTransactionsUseCase
import app.recharge.EncryptedUseCase
import app.recharge.NumberLookupUseCase
import app.recharge.PaymentUseCase
import app.service.usecase.AccountDataUseCase
import com.selnenia.alfa.features.recharge.PayRechargeViewModel
import app.recharge.RechargeEligibilityUseCase
import app.recharge.RechargeOptionsUseCase
import app.dataroaming.ui.DataRoamingRefreshViewModel
import app.home.ui.HomeViewModel
import app.home.ui.HomeViewModel2
import app.recharge.BalanceUseCase
import app.service.usecase.AccountDataSourceUseCase
import app.service.usecase.GetSessionValueUseCase
import app.service.usecase.LoadAccountUseCase
import app.service.usecase.PhoneVerificationUseCase
import app.session.UserProfileUseCase
import app.support3.RepositoryUseCase
import injection.DeviceInfoViewModel
import injection.DeviceListViewModel
import screens.DeviceSettingsViewModel
import app.injection2.AppComponent
import app.injection2.AppContext
import app.launch.SplashViewModel
import app.launch.usecases.CheckIfAppNeedsUpdateUseCase
import app.launch.usecases.LogoPermissionsUseCase
import app.launch.usecases.UpdateLogoForFestivitiesUseCase
import app.session.SyncUseCase
import dataroaming.DataRoamingRefreshWithTimeoutUseCase
import dataroaming.GetDataRoamingTariffsUpdatedAtUseCase
import dataroaming.RoamingNetworkCheckUseCase
import app.launch.usecases.SectionImagesUseCase
import dagger.internal.Provider
import usecase.FetchUseCase

/** The ViewModels that the components build, each from the [AppComponent] providers. */
fun viewModelCreators(c: AppComponent): ViewModelCreators = ViewModelCreators(
    mapOf(
        SplashViewModel::class.java to Provider {
            SplashViewModel(
                RoamingNetworkCheckUseCase(c.contextProvider.value as AppContext),
                DataRoamingRefreshWithTimeoutUseCase(c.dataRoamingRepository.get()),
                SyncUseCase(
                    userProfile(c),
                    c.sessionManager.get()
                ),
                LogoPermissionsUseCase(c.feedRepository.get(), c.itemDataSource.get(), c.accountRepository.get()),
                CheckIfAppNeedsUpdateUseCase(c.searchRepository.get()),
                SectionImagesUseCase(c.feedRepository.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get(),
                c.dataRoamingRepository.get(),
                UpdateLogoForFestivitiesUseCase(c.searchRepository.get(), c.sessionManager.get())
            )
        },
        AccountViewModel::class.java to Provider {
            AccountViewModel(
                SectionImagesUseCase(c.feedRepository.get()),
                SendDeviceTokenUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), c.userRepository.get()),
                VerifyTokenUseCase(c.userApi.get(), c.sessionManager.get()),
                GetForgotPasswordMessageUseCase(c.userApi.get(), c.itemDataSource.get()),
                c.appConfig.get(),
                c.sessionManager.get(),
                c.dataRoamingRepository.get()
            )
        },
        RegistrationViewModel::class.java to Provider {
            RegistrationViewModel(
                SectionImagesUseCase(c.feedRepository.get()),
                RegisterUseCase(c.userApi.get(), c.sessionManager.get()),
                LoginUseCase(
                    c.userApi.get(),
                    userProfile(c),
                    c.sessionManager.get(),
                    c.analyticsHandler.get(),
                    c.userRepository.get(),
                    c.dataRoamingRepository.get()
                ),
                VerifyOtpUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), c.userRepository.get(), c.dataRoamingRepository.get()),
                c.appConfig.get()
            )
        },
        VerificationViewModel::class.java to Provider {
            VerificationViewModel(
                GetForgotPasswordMessageUseCase(c.userApi.get(), c.itemDataSource.get()),
                ChangePasswordUseCase(c.userApi.get()),
                c.appConfig.get()
            )
        },
        DataRoamingRefreshViewModel::class.java to Provider {
            DataRoamingRefreshViewModel(
                RoamingNetworkCheckUseCase(c.contextProvider.value as AppContext),
                GetDataRoamingTariffsUpdatedAtUseCase(c.dataRoamingRepository.get())
            )
        },
        ChangePhoneViewModel::class.java to Provider {
            ChangePhoneViewModel(
                app.session.LoginUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), phoneVerification(c), c.appConfig.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        ManageProfileViewModel::class.java to Provider {
            ManageProfileViewModel(
                RechargeOptionsUseCase(
                    c.userApi.get(),
                    c.sessionManager.get(),
                    RechargeEligibilityUseCase(c.userApi.get(), c.sessionManager.get(), BalanceUseCase(c.userApi.get())),
                    DepositTransactionsUseCase(c.userApi.get(), c.sessionManager.get())
                ),
                SelectNumberUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), phoneVerification(c), c.appConfig.get()),
                c.appConfig.get(),
                c.sessionManager.get()
            )
        },
        PayRechargeViewModel::class.java to Provider {
            PayRechargeViewModel(
                AccountDataUseCase(c.userApi.get(), c.sessionManager.get(), 1),
                EncryptedUseCase(c.userApi.get(), c.sessionManager.get(), c.encryptor.get()),
                PaymentUseCase(c.userApi.get(), c.sessionManager.get(), c.encryptor.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                NumberLookupUseCase(c.userApi.get(), c.sessionManager.get()),
                SectionImagesUseCase(c.feedRepository.get())
            )
        },
        *planViewModelCreators(c),
        DeviceListViewModel::class.java to Provider {
            DeviceListViewModel(RepositoryUseCase(c.pushRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        DeviceInfoViewModel::class.java to Provider {
            DeviceInfoViewModel(RepositoryUseCase(c.pushRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        DeviceSettingsViewModel::class.java to Provider {
            DeviceSettingsViewModel(RepositoryUseCase(c.pushRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        HomeViewModel::class.java to Provider {
            HomeViewModel(
                GetSessionValueUseCase(c.sessionManager.get()),
                RepositoryUseCase(c.pushRepository.get()),
                LoadAccountUseCase(c.userRepository.get(), c.sessionManager.get(), c.userApi.get()),
                AccountDataSourceUseCase(c.contentApi.get(), c.userRepository.get()),
                SectionImagesUseCase(c.feedRepository.get()),
                FetchUseCase(c.storeRepository.get()),
                BalanceUseCase(c.userApi.get()),
                c.appConfig.get(),
                c.analyticsTracker.get()
            )
        },
        HomeViewModel2::class.java to Provider {
            HomeViewModel2(
                phoneVerification(c),
                c.appConfig.get(),
                c.sessionManager.get()
            )
        }
    )
)

private fun userProfile(c: AppComponent) = UserProfileUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get())

private fun phoneVerification(c: AppComponent) =
    PhoneVerificationUseCase(userProfile(c), c.userApi.get(), c.sessionManager.get(), c.userRepository.get())

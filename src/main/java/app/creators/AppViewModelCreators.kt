/*
 * Builds the table that maps each ViewModel class to a Provider whose lambda constructs a new
 * instance, with new use-case objects, each time get is called. The inputs are repositories, APIs,
 * config and trackers drawn from the AppComponent's providers. viewModelCreators joins its inline
 * entries, the arrays spread in from planViewModelCreators and fleetViewModelCreators, and the
 * maps from the recharge, payment, shop, services, support, care and store locator builders. With
 * mapOf and map addition, an entry later in the chain replaces an earlier one with the same class
 * key. The JvmName gives Java callers the class AppViewModelCreators.
 */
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
import app.account.ui.MyAccountViewModel
import app.account.ui.ServiceDateViewModel
import app.esim.EsimRequestViewModel
import app.service.usecase.FetchDetailsUseCase
import app.session.ProfileUpdateUseCase
import esim.ActivationRequestHandler
import esim.EsimSubmitHandler
import esim.ServiceRequestHandler
import esimrequest.RequestEsimUseCase
import app.callbacks.SearchViewModel
import app.session.TokenUpdateUseCase
import app.support2.PlanUseCase
import app.support2.SessionUseCase
import app.numberselection.SelectNumberUseCase
import app.recharge.EncryptedUseCase
import app.recharge.NumberLookupUseCase
import app.recharge.PaymentUseCase
import app.service.usecase.AccountDataUseCase
import com.selnenia.alfa.features.recharge.PayRechargeViewModel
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
import Gb.u_2
import Gb.x_2
import io.reactivex.Observable
import repository.ConfigSource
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
import app.dataroaming.ui.DataRoamingViewModel
import dataroaming.CarrierInfoUseCase
import dataroaming.DataRoamingChangeFavoriteCountryUseCase
import dataroaming.DataRoamingGetCarriersUseCase
import dataroaming.DataRoamingRefreshUseCase
import dataroaming.GetCountryContactInfoUseCase
import dataroaming.GetDataRoamingCountriesUseCase
import dataroaming.GetDataRoamingTipsUseCase
import dataroaming.PricingBuilder
import app.launch.usecases.SectionImagesUseCase
import dagger.internal.Provider
import usecase.FetchUseCase
import base.NotificationsViewModel
import notifications.NotificationsUseCase

/** The ViewModels that the components build, each from the [AppComponent] providers. */
fun viewModelCreators(c: AppComponent): ViewModelCreators = ViewModelCreators(
    mapOf(
        SplashViewModel::class.java to Provider {
            // Each get builds a fresh SplashViewModel and fresh use cases. Whether the
            // repositories and session manager inside are shared between instances depends on the
            // component's providers, not on this code. contextProvider is read through value and
            // cast, which throws ClassCastException if it holds anything but an AppContext.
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
            // AccountViewModel and VerificationViewModel each build their own
            // GetForgotPasswordMessageUseCase from userApi and itemDataSource; the two providers
            // share no use-case instance.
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
            // This LoginUseCase is the app.auth one, which takes the user profile use case and the
            // data roaming repository. ChangePhoneViewModel below gets a different class,
            // app.session.LoginUseCase.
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
            // This entry builds RoamingNetworkCheckUseCase the same way as the splash entry, so
            // the same AppContext cast and its ClassCastException apply.
            DataRoamingRefreshViewModel(
                RoamingNetworkCheckUseCase(c.contextProvider.value as AppContext),
                GetDataRoamingTariffsUpdatedAtUseCase(c.dataRoamingRepository.get())
            )
        },
        DataRoamingViewModel::class.java to Provider {
            // The repository is fetched once and passed to all nine use cases, so within one
            // DataRoamingViewModel they share that instance, whatever scope its provider has.
            val repo = c.dataRoamingRepository.get()
            DataRoamingViewModel(
                GetDataRoamingCountriesUseCase(repo),
                c.application.get(),
                GetDataRoamingTariffsUpdatedAtUseCase(repo),
                DataRoamingChangeFavoriteCountryUseCase(repo),
                DataRoamingGetCarriersUseCase(repo),
                CarrierInfoUseCase(repo),
                PricingBuilder(repo),
                GetCountryContactInfoUseCase(repo),
                GetDataRoamingTipsUseCase(repo),
                DataRoamingRefreshUseCase(repo)
            )
        },
        ChangePhoneViewModel::class.java to Provider {
            // phoneVerification(c) builds a new PhoneVerificationUseCase on each call, and with it
            // a new UserProfileUseCase.
            ChangePhoneViewModel(
                app.session.LoginUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), phoneVerification(c), c.appConfig.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        ManageProfileViewModel::class.java to Provider {
            // appConfig.get() is called three times in this entry; whether that yields one object
            // or three depends on the component's provider.
            ManageProfileViewModel(
                app.session.SignOutUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), c.appConfig.get()),
                SelectNumberUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get(), phoneVerification(c), c.appConfig.get()),
                c.appConfig.get(),
                c.sessionManager.get()
            )
        },
        PayRechargeViewModel::class.java to Provider {
            // AccountDataSourceUseCase is built here from userApi and sessionManager, while
            // HomeViewModel builds the same class from contentApi and userRepository.
            PayRechargeViewModel(
                AccountDataUseCase(c.userApi.get(), c.sessionManager.get(), 1),
                EncryptedUseCase(c.userApi.get(), c.sessionManager.get(), c.encryptor.get()),
                PaymentUseCase(c.userApi.get(), c.sessionManager.get(), c.encryptor.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                NumberLookupUseCase(c.userApi.get(), c.sessionManager.get()),
                SectionImagesUseCase(c.feedRepository.get()),
                app.recharge.ServiceListUseCase(c.userApi.get(), c.sessionManager.get(), c.encryptor.get()),
                AccountDataSourceUseCase(c.userApi.get(), c.sessionManager.get())
            )
        },
        *planViewModelCreators(c),
        *fleetViewModelCreators(c),
        DeviceListViewModel::class.java to Provider {
            // The three device entries differ only in the class they build; each gets a new
            // RepositoryUseCase over itemRepository and the same config, tracker and session
            // arguments.
            DeviceListViewModel(RepositoryUseCase(c.itemRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        DeviceInfoViewModel::class.java to Provider {
            DeviceInfoViewModel(RepositoryUseCase(c.itemRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        DeviceSettingsViewModel::class.java to Provider {
            DeviceSettingsViewModel(RepositoryUseCase(c.itemRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        app.dashboard.ServicesViewModel::class.java to Provider {
            // The RepositoryUseCase here wraps pushRepository, unlike the device screens' one,
            // which wraps itemRepository.
            app.dashboard.ServicesViewModel(
                SectionImagesUseCase(c.feedRepository.get()),
                GetSessionValueUseCase(c.sessionManager.get()),
                app.account2.AccountDetailsUseCase(c.userRepository.get(), c.sessionManager.get(), c.userApi.get()),
                RepositoryUseCase(c.pushRepository.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        app.alfa.lambdas.CatalogViewModel::class.java to Provider {
            // app.plan.PlanProvider is given the constant 0 here; notificationsCount(c) builds a
            // new RepositoryUseCase over itemRepository.
            app.alfa.lambdas.CatalogViewModel(
                SectionImagesUseCase(c.feedRepository.get()),
                app.plan.PlanProvider(0),
                notificationsCount(c),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        app.dashboard.DashboardViewModel::class.java to Provider {
            app.dashboard.DashboardViewModel(
                app.account2.PaymentMethodUseCase(c.userApi.get(), c.sessionManager.get()),
                app.account2.RequestUseCase(c.userApi.get(), c.sessionManager.get()),
                RepositoryUseCase(c.pushRepository.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        HomeViewModel::class.java to Provider {
            // No sessionManager is passed directly; session values reach HomeViewModel through
            // GetSessionValueUseCase and LoadAccountUseCase.
            HomeViewModel(
                GetSessionValueUseCase(c.sessionManager.get()),
                RepositoryUseCase(c.itemRepository.get()),
                LoadAccountUseCase(c.userRepository.get(), c.sessionManager.get(), c.userApi.get()),
                AccountDataSourceUseCase(c.contentApi.get(), c.userRepository.get()),
                SectionImagesUseCase(c.feedRepository.get()),
                FetchUseCase(c.storeRepository.get()),
                BalanceUseCase(c.userApi.get()),
                c.appConfig.get(),
                c.analyticsTracker.get()
            )
        },
        app.ui.handlers.MoreInfoViewModel::class.java to Provider {
            // This is the only entry in this function that takes sessionTracker.
            app.ui.handlers.MoreInfoViewModel(c.sessionTracker.get(), RepositoryUseCase(c.pushRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
        },
        app.callbacks.BillViewModel::class.java to Provider {
            // application.get() goes to both support use cases and to the view model itself.
            app.callbacks.BillViewModel(
                app.support2.CategoriesUseCase(c.userApi.get(), c.application.get()),
                app.support2.SupportRequestUseCase(c.userApi.get(), c.sessionManager.get(), c.application.get()),
                RepositoryUseCase(c.pushRepository.get()), c.appConfig.get(), c.analyticsTracker.get(), c.application.get(), c.sessionManager.get()
            )
        },
        MyAccountViewModel::class.java to Provider {
            // SyncUseCase is built as in the splash entry, wrapping a new UserProfileUseCase of
            // its own.
            MyAccountViewModel(
                notificationsCount(c),
                c.appConfig.get(),
                SyncUseCase(userProfile(c), c.sessionManager.get()),
                TokenUpdateUseCase(c.userApi.get(), c.sessionManager.get()),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        SearchViewModel::class.java to Provider {
            // The two PlanUseCase instances differ only in their last argument, 0 and 1, so the
            // view model holds two separately built copies.
            SearchViewModel(
                PlanUseCase(c.userApi.get(), c.sessionManager.get(), 0),
                PlanUseCase(c.userApi.get(), c.sessionManager.get(), 1),
                SessionUseCase(c.userApi.get(), c.sessionManager.get(), 0),
                c.appConfig.get(),
                c.analyticsTracker.get()
            )
        },
        NotificationsViewModel::class.java to Provider {
            // itemRepository.get() is called three times: once for each use case and once for the
            // last argument, which the view model takes directly.
            NotificationsViewModel(
                NotificationsUseCase(c.itemRepository.get()),
                RepositoryUseCase(c.itemRepository.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get(),
                c.itemRepository.get()
            )
        },
        ServiceDateViewModel::class.java to Provider {
            // userProfile(c) and notificationsCount(c) each build new use cases for this instance
            // alone.
            ServiceDateViewModel(
                userProfile(c),
                notificationsCount(c),
                ProfileUpdateUseCase(c.userApi.get(), c.sessionManager.get()),
                GetForgotPasswordMessageUseCase(c.userApi.get(), c.itemDataSource.get()),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        EsimRequestViewModel::class.java to Provider {
            // In this entry ServiceRequestHandler takes no arguments, while the other handlers
            // take userApi and sessionManager.
            EsimRequestViewModel(
                SectionImagesUseCase(c.feedRepository.get()),
                userProfile(c),
                ServiceRequestHandler(),
                ActivationRequestHandler(c.userApi.get(), c.sessionManager.get()),
                EsimSubmitHandler(c.userApi.get(), c.sessionManager.get()),
                FetchDetailsUseCase(c.userRepository.get(), c.sessionManager.get(), c.userApi.get()),
                notificationsCount(c),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get(),
                c.encryptor.get(),
                RequestEsimUseCase(c.userApi.get(), c.sessionManager.get())
            )
        },
        donate.give4life.DonateViewModel::class.java to Provider {
            // EntriesUseCase is the only donation use case that also takes contentApi.
            donate.give4life.DonateViewModel(
                app.donation.EntriesUseCase(c.userApi.get(), c.contentApi.get(), c.sessionManager.get()),
                app.donation.UpdateEntryUseCase(c.userApi.get(), c.sessionManager.get()),
                app.donation.SubmitEntryUseCase(c.userApi.get(), c.sessionManager.get()),
                notificationsCount(c),
                c.appConfig.get(),
                c.analyticsTracker.get(),
                c.sessionManager.get()
            )
        },
        HomeViewModel2::class.java to Provider {
            HomeViewModel2(
                phoneVerification(c),
                c.appConfig.get(),
                c.sessionManager.get()
            )
        }
    ) + rechargeViewModels(c) + paymentViewModels(c) + shopViewModels(c) + servicesViewModels(c) + supportViewModels(c)
        .plus(careViewModels(c)) + storeLocatorViewModels(c)
)

/** The Locate Us screens' ViewModels (categories and filter choices, a page's stores) and the coverage report's. */
private fun storeLocatorViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    app.callbacks.BasicAppViewModel::class.java to Provider {
        // BasicAppViewModel gets only the badge count use case, config, tracker and session
        // manager, with no screen-specific use cases.
        app.callbacks.BasicAppViewModel(notificationsCount(c), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
    },
    app.telnorex.TelnoRexViewModel::class.java to Provider {
        // A new StoreLocatorRepository over contentApi is built here for each view model instead
        // of being taken from the component.
        app.telnorex.TelnoRexViewModel(
            FetchUseCase(repository.StoreLocatorRepository(c.contentApi.get())),
            app.domain.CategoriesUseCase(c.contentApi.get()),
            c.appConfig.get()
        )
    },
    app.telnorex.TelnoRexViewModel2::class.java to Provider {
        // This entry also builds its own StoreLocatorRepository, so TelnoRexViewModel and
        // TelnoRexViewModel2 never share one.
        app.telnorex.TelnoRexViewModel2(app.prefetch.StorePrefetchUseCase(repository.StoreLocatorRepository(c.contentApi.get())), c.appConfig.get())
    }
)

/**
 * Every call builds a new UserProfileUseCase, so SyncUseCase, LoginUseCase and
 * PhoneVerificationUseCase each hold their own.
 */
private fun userProfile(c: AppComponent) = UserProfileUseCase(c.userApi.get(), c.sessionManager.get(), c.analyticsHandler.get())

/**
 * What an AppViewModel's notificationsCount gets: RepositoryUseCase's ConfigSource form, a count (its TagStore form gives
 * the support tags, which the badge can't show): the line's unread messages that ItemRepository asks the server for.
 */
internal fun notificationsCount(c: AppComponent) = RepositoryUseCase(c.itemRepository.get())

/**
 * This calls userProfile(c), so each PhoneVerificationUseCase wraps a UserProfileUseCase of its
 * own.
 */
private fun phoneVerification(c: AppComponent) =
    PhoneVerificationUseCase(userProfile(c), c.userApi.get(), c.sessionManager.get(), c.userRepository.get())

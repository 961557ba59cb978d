/*
 * Pairs each fleet ViewModel class with a provider that builds a new instance from the component
 * on every call. Unlike the map-returning creators, it returns an array of pairs, so building a
 * lookup is left to the caller, and a class listed twice would stay in the array twice.
 */
@file:JvmName("FleetViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.fleet.ManageMyFleetViewModel
import app.fleet.MobileLoginViewModel
import app.injection2.AppComponent
import app.service.usecase.AccountDataUseCase
import app.support3.RepositoryUseCase
import app.verification.CombinedVerificationUseCase
import app.verification.MobileVerificationUseCase
import app.verification.SessionTokenUseCase
import dagger.internal.Provider

/** The ViewModels of the VPN fleet screens (ManageMyFleetActivity), each from the [AppComponent] providers. */
fun fleetViewModelCreators(c: AppComponent): Array<Pair<Class<*>, Provider<out ViewModel>>> = arrayOf(
    ManageMyFleetViewModel::class.java to Provider {
        // The trailing 0 given to AccountDataUseCase is fixed here and is not read from the
        // component.
        ManageMyFleetViewModel(
            RepositoryUseCase(c.pushRepository.get()), AccountDataUseCase(c.userApi.get(), c.sessionManager.get(), 0),
            c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get()
        )
    },
    MobileLoginViewModel::class.java to Provider {
        // MobileVerificationUseCase is built only to be wrapped by CombinedVerificationUseCase, so
        // the ViewModel never receives it directly.
        MobileLoginViewModel(
            RepositoryUseCase(c.pushRepository.get()),
            CombinedVerificationUseCase(MobileVerificationUseCase(c.userApi.get(), c.sessionManager.get()), c.userApi.get(), c.sessionManager.get()),
            SessionTokenUseCase(c.userApi.get(), c.sessionManager.get()),
            c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get()
        )
    }
)

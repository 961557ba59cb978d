/*
 * Maps the services ViewModel and TelleNexViewModel classes to providers that build them with many
 * use cases over userApi, listingApi, sessionManager, encryptor and reminderScheduler. With no
 * JvmName annotation, Java sees servicesViewModels on the default ServicesViewModelCreatorsKt
 * class.
 */
package app.creators

import androidx.lifecycle.ViewModel
import app.bundle.BundleActivationUseCase
import app.bundle.BundleRenewalUseCase
import app.bundle.CheckPrepaidUseCase
import app.bundle.ContactNumbersUseCase
import app.bundle.GetServiceDetailsFromInfoUseCase
import app.bundle.GetServiceDetailsUseCase
import app.bundle.NumberSubmitUseCase
import app.bundle.PurchaseServiceUseCase
import app.bundle.ServiceActionUseCase
import app.bundle.ServiceDetailsUseCase
import app.bundle.ServiceListUseCase
import app.bundle.UpdateServiceNameUseCase
import app.injection2.AppComponent
import app.launch.usecases.SectionImagesUseCase
import app.services.ui.ServicesViewModel
import app.style.StyleRepository
import app.support3.RepositoryUseCase
import app.tellenex.GetTelleNexActiveUseCase
import app.tellenex.GetTelleNexNumbersUseCase
import app.tellenex.GetTelleNexProductChargingOptionUseCase
import app.tellenex.TelleNexAddNumberUseCase
import app.tellenex.TelleNexModifyItemUseCase
import app.tellenex.TelleNexRemoveNumberUseCase
import app.dradatia.TelleNexViewModel
import app.verification.MobileVerificationUseCase
import dagger.internal.Provider

/** The services area's ViewModels (MyServicesActivity's, shared by its fragments; the share-data numbers'), from the [AppComponent] providers. */
fun servicesViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    ServicesViewModel::class.java to Provider {
        // Each dependency is fetched once into a local, so every use case below and the ViewModel
        // receive the object from the same get() call.
        val api = c.userApi.get()
        val bundles = c.listingApi.get()
        val session = c.sessionManager.get()
        val cipher = c.encryptor.get()
        val state = c.reminderScheduler.get()
        // telleNex is built once and handed to both service-details use cases and to the
        // ViewModel, so all three use the same instance.
        val telleNex = GetTelleNexActiveUseCase(api, session, c.appConfig.get())
        // cipher and state go both into the purchase, activation, renewal and action use cases and
        // straight to the ViewModel. The two StyleRepository objects are separate instances.
        // RepositoryUseCase wraps itemRepository here, not pushRepository as in the other
        // creators.
        ServicesViewModel(
            SectionImagesUseCase(c.feedRepository.get()),
            ServiceListUseCase(c.listingRepository.get(), c.userRepository.get(), CheckPrepaidUseCase(api, session)),
            GetServiceDetailsUseCase(StyleRepository(c.baseClient.get()), telleNex),
            GetServiceDetailsFromInfoUseCase(bundles, StyleRepository(c.baseClient.get()), session, c.userRepository.get(), telleNex, cipher),
            PurchaseServiceUseCase(bundles, session, cipher, state),
            BundleActivationUseCase(bundles, session, cipher, state),
            BundleRenewalUseCase(bundles, session, cipher, state),
            ServiceActionUseCase(bundles, api, session, state, cipher),
            ContactNumbersUseCase(api, session, state),
            NumberSubmitUseCase(api, session, state),
            UpdateServiceNameUseCase(api, session),
            ServiceDetailsUseCase(api, session),
            telleNex,
            RepositoryUseCase(c.itemRepository.get()),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            session,
            c.application.get(),
            cipher,
            state
        )
    },
    TelleNexViewModel::class.java to Provider {
        // api and session are shared by the four TelleNex use cases and the two nested ones, and
        // encryptor is passed to the ViewModel directly.
        val api = c.userApi.get()
        val session = c.sessionManager.get()
        TelleNexViewModel(
            GetTelleNexNumbersUseCase(api, session, c.appConfig.get(), c.application.get()),
            TelleNexAddNumberUseCase(api, session, GetTelleNexProductChargingOptionUseCase(api, session), MobileVerificationUseCase(api, session)),
            TelleNexModifyItemUseCase(api, session),
            TelleNexRemoveNumberUseCase(api, session),
            c.encryptor.get(),
            session
        )
    }
)

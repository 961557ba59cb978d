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
import dagger.internal.Provider

/** The services area's ViewModel (MyServicesActivity's, shared by its fragments), from the [AppComponent] providers. */
fun servicesViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    ServicesViewModel::class.java to Provider {
        val api = c.userApi.get()
        val bundles = c.listingApi.get()
        val session = c.sessionManager.get()
        val cipher = c.encryptor.get()
        val state = c.reminderScheduler.get()
        val telleNex = GetTelleNexActiveUseCase(api, session, c.appConfig.get())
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
    }
)

/*
 * Maps each shop and offers ViewModel class to a provider that builds a new instance on each call,
 * mostly over contentApi use cases, with notificationsCount(c) added for the screens that take it.
 */
@file:JvmName("ShopViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.alfa.lambdas.PlansBundlesViewModel
import app.alfa.lambdas.ProductListViewModel
import app.alfa.lambdas.ShopAppsViewModel
import app.alfa.lambdas.ShopSectionViewModel
import app.alfa.lambdas.ShopServiceCategoriesViewModel
import app.alfa.lambdas.ShopServicesViewModel
import app.injection2.AppComponent
import app.launch.usecases.SectionImagesUseCase
import app.launch.usecases.SectionsImagesUseCase
import app.offers.OfferDetailsViewModel
import app.offers2.OffersFetcher
import app.plan.CategoriesUseCase
import app.plan.PurchaseUseCase
import app.plan.ServiceUseCase
import app.plan.ServicesUseCase
import app.plans2.FetchPlansUseCase
import app.service.usecase.RefreshAccountDetailsUseCase
import app.style.StyleRepository
import dagger.internal.Provider

/** The shop's and the offers' ViewModels (shop tabs, services catalogue, offers and an offer's details). */
fun shopViewModels(c: AppComponent): Map<Class<*>, Provider<out ViewModel>> = mapOf(
    OfferDetailsViewModel::class.java to Provider {
        // OfferDetailsViewModel and ProductListViewModel both build ServiceUseCase over contentApi
        // and differ only in its second argument, 1 here and 0 below.
        OfferDetailsViewModel(
            ServiceUseCase(c.contentApi.get(), 1),
            OffersFetcher(c.contentApi.get(), StyleRepository(c.baseClient.get())),
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    PlansBundlesViewModel::class.java to Provider {
        // PlansBundlesViewModel, ProductListViewModel and ShopSectionViewModel each take only a
        // use case and appConfig, with no analytics or session.
        PlansBundlesViewModel(FetchPlansUseCase(c.contentApi.get()), c.appConfig.get())
    },
    ProductListViewModel::class.java to Provider {
        ProductListViewModel(ServiceUseCase(c.contentApi.get(), 0), c.appConfig.get())
    },
    ShopSectionViewModel::class.java to Provider {
        ShopSectionViewModel(SectionsImagesUseCase(SectionImagesUseCase(c.feedRepository.get())), c.appConfig.get())
    },
    ShopServiceCategoriesViewModel::class.java to Provider {
        // ShopServiceCategoriesViewModel and ShopAppsViewModel take arguments of the same shape
        // and differ only in the use case: categories here and services in the next entry.
        ShopServiceCategoriesViewModel(
            CategoriesUseCase(c.contentApi.get()),
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    ShopAppsViewModel::class.java to Provider {
        ShopAppsViewModel(
            ServicesUseCase(c.contentApi.get()),
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.sessionManager.get()
        )
    },
    ShopServicesViewModel::class.java to Provider {
        // refresh is built once and given both to PurchaseUseCase and to the ViewModel, so both
        // use the same instance, unlike the plan creators, which call refresh(c) twice.
        val refresh = RefreshAccountDetailsUseCase(c.userRepository.get(), c.sessionManager.get())
        // This is the only shop ViewModel that also receives the application.
        ShopServicesViewModel(
            PurchaseUseCase(c.contentApi.get(), refresh, StyleRepository(c.baseClient.get()), c.sessionManager.get()),
            refresh,
            notificationsCount(c),
            c.appConfig.get(),
            c.analyticsTracker.get(),
            c.application.get(),
            c.sessionManager.get()
        )
    }
)

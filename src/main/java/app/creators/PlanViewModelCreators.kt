/*
 * Pairs each plan or bundle ViewModel class with a provider that builds it from the component. The
 * catalogue use cases run over contentApi, pushRepository is reached through repo, and
 * userRepository with sessionManager through refresh. The result is an array of pairs rather than
 * a map, so callers must index it themselves. Every provider call builds new use cases, and only
 * the migration provider shares a repository among several of them.
 */
@file:JvmName("PlanViewModelCreators")
package app.creators

import androidx.lifecycle.ViewModel
import app.injection2.AppComponent
import app.plan.ServiceUseCase
import app.plan.ShopUseCase
import app.plans.BundleDetailsViewModel
import app.plans.PlanBundlesViewModel
import app.plans.PlanBundlesViewModel2
import app.plans.PlanMigrationDetailsViewModel
import app.plans.PlanMigrationViewModel
import app.plans.PlansBundlesCategoriesViewModel
import app.plans.PlansListViewModel
import app.plans2.PlanByIdUseCase
import app.plans2.PlansByProviderUseCase
import app.plans2.PlansByTypeUseCase
import app.plans2.PrepaidPlansUseCase
import app.plans2.RepositoryPlansUseCase
import app.plans2.SessionDetailsUseCase
import app.plans2.SessionPlansUseCase
import app.service.usecase.RefreshAccountDetailsUseCase
import app.style.StyleRepository
import app.support3.RepositoryUseCase
import dagger.internal.Provider
import repository.CmsDataRepository

/** The ViewModels of the plans and bundles screens, each from the [AppComponent] providers. */
fun planViewModelCreators(c: AppComponent): Array<Pair<Class<*>, Provider<out ViewModel>>> = arrayOf(
    PlansBundlesCategoriesViewModel::class.java to Provider {
        // PlansBundlesCategoriesViewModel and PlanBundlesViewModel2 differ only in their content
        // use case: by type here and by provider in the next entry.
        PlansBundlesCategoriesViewModel(PlansByTypeUseCase(c.contentApi.get()), repo(c), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
    },
    PlanBundlesViewModel2::class.java to Provider {
        PlanBundlesViewModel2(PlansByProviderUseCase(c.contentApi.get()), repo(c), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
    },
    PlansListViewModel::class.java to Provider {
        PlansListViewModel(
            ShopUseCase(CmsDataRepository(c.contentApi.get())), PrepaidPlansUseCase(c.contentApi.get()), repo(c),
            c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get(), c.application.get()
        )
    },
    PlanMigrationDetailsViewModel::class.java to Provider {
        // refresh(c) is called twice, so SessionDetailsUseCase and the ViewModel hold separate
        // RefreshAccountDetailsUseCase instances, and the same holds for BundleDetailsViewModel
        // below.
        PlanMigrationDetailsViewModel(
            repo(c), SessionDetailsUseCase(c.contentApi.get(), refresh(c), StyleRepository(c.baseClient.get()), c.sessionManager.get()),
            refresh(c), c.appConfig.get(), c.analyticsTracker.get(), c.application.get(), c.sessionManager.get()
        )
    },
    BundleDetailsViewModel::class.java to Provider {
        BundleDetailsViewModel(
            repo(c), SessionPlansUseCase(c.contentApi.get(), refresh(c), StyleRepository(c.baseClient.get()), c.sessionManager.get()),
            refresh(c), c.appConfig.get(), c.analyticsTracker.get(), c.application.get(), c.sessionManager.get()
        )
    },
    PlanMigrationViewModel::class.java to Provider {
        // The three use cases share one repository, which keeps the loaded migrations.
        val migrations = CmsDataRepository(c.contentApi.get())
        PlanMigrationViewModel(
            RepositoryPlansUseCase(migrations), PlanByIdUseCase(migrations), ServiceUseCase(migrations), repo(c),
            c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get()
        )
    },
    PlanBundlesViewModel::class.java to Provider {
        // This ViewModel takes no content use case, only the repository use case and the common
        // config, analytics and session arguments.
        PlanBundlesViewModel(repo(c), c.appConfig.get(), c.analyticsTracker.get(), c.sessionManager.get())
    },
)

/**
 * Builds a new RepositoryUseCase on every call, so no two ViewModels built here hold the same one.
 */
private fun repo(c: AppComponent) = RepositoryUseCase(c.pushRepository.get())

/**
 * Like repo, it returns a fresh RefreshAccountDetailsUseCase on each call, over userRepository and
 * sessionManager.
 */
private fun refresh(c: AppComponent) = RefreshAccountDetailsUseCase(c.userRepository.get(), c.sessionManager.get())

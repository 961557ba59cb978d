/*
 * Holds home-screen state in observable holders and fills them through injected use cases.
 * loadTags and loadOffers each wrap a use case in LiveDataUseCase, together with the target
 * holder, the error factory, the navigator and a retry lambda that reruns the same load method.
 * bannerLiveData is derived from messageLiveData, which ResultCallback writes. onCleared disposes
 * the use cases when the view model ends.
 */
package app.home.ui

import androidx.lifecycle.y_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.mapping.ValueHolder
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.model.ProgressItem
import app.recharge.BalanceUseCase
import app.service.usecase.AccountDataSourceUseCase
import app.service.usecase.GetSessionValueUseCase
import app.service.usecase.LoadAccountUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import app.launch.usecases.SectionImagesUseCase
import com.selnenia.alfa.data.entity.OfferItem
import usecase.FetchUseCase

class HomeViewModel(
    val offersRepository: GetSessionValueUseCase,
    val homeRepository: RepositoryUseCase,
    val plansRepository: LoadAccountUseCase,
    val servicesRepository: AccountDataSourceUseCase,
    val bannersRepository: SectionImagesUseCase,
    val notificationsRepository: FetchUseCase,
    val releasable: BalanceUseCase,
    val appExceptionFactory: AppExceptionFactory,
    val appNavigator: SessionExpiryHandler,
) : BaseViewModel() {
    /**
     * tagsLiveData and offersLiveData are written by the load methods below. Nothing in this class
     * writes featuredOffersLiveData or messageLiveData.
     */
    val tagsLiveData = y_2<Resource<List<String>>>()
    val countLiveData = y_2<Resource<Int>>()
    val offersLiveData = y_2<Resource<List<ProgressItem>>>()
    val featuredOffersLiveData = y_2<Resource<List<OfferItem>>?>()
    val messageLiveData = y_2<ValueHolder<String>>()

    /** The banner address, from what the banner load posts to messageLiveData. */
    val bannerLiveData: LiveData<String?> = messageLiveData.map { it.value }

    /** The featured offers and balance use cases and the error factory under the names HomeFragment reads them by. */
    val featuredOffersRepository: AccountDataSourceUseCase get() = servicesRepository
    val featureUseCase: BalanceUseCase get() = releasable
    val exceptionFactory: AppExceptionFactory get() = appExceptionFactory

    /**
     * Disposes all seven injected use cases. The exception factory and the navigator are not
     * disposed.
     */
    override fun onCleared() {
        offersRepository.dispose()
        plansRepository.dispose()
        servicesRepository.dispose()
        bannersRepository.dispose()
        notificationsRepository.dispose()
        homeRepository.dispose()
        releasable.dispose()
    }

    fun loadTags() {
        // Tags come from offersRepository. The retry lambda calls loadTags again, so each retry
        // builds a fresh LiveDataUseCase.
        LiveDataUseCase(
            useCase = offersRepository,
            params = Unit,
            liveData = tagsLiveData,
            exceptionFactory = appExceptionFactory,
            navigator = appNavigator,
            retryAction = { loadTags() }
        ).execute()
    }

    fun loadOffers() {
        // The notifications use case is started with a new observer on every call, and that
        // includes every retry of this method.
        notificationsRepository.execute(Unit, HomeOffersObserver())
        LiveDataUseCase(
            useCase = plansRepository,
            params = Unit,
            liveData = offersLiveData,
            exceptionFactory = appExceptionFactory,
            navigator = appNavigator,
            retryAction = { loadOffers() }
        ).execute()
    }

    /**
     * All three callbacks are empty, so emissions, errors and completion from the notifications
     * stream have no effect here.
     */
    class HomeOffersObserver : io.reactivex.observers.DisposableObserver<Any>() {
        override fun onNext(t: Any) {
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}

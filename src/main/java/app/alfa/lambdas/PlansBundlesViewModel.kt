/*
 * Holds the plans list as a Resource in a y_2 and fills it through FetchPlansUseCase.
 * ShopPlansFragment observes plans and then calls getPlans. The retry callback, ClickAction with
 * code 0 and this model, calls getPlans again, and clearing the model disposes the use case.
 */
package app.alfa.lambdas

import androidx.lifecycle.y_2
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.plans2.FetchPlansUseCase
import app.state.Resource
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class PlansBundlesViewModel(val repository: FetchPlansUseCase, val appExceptionFactory: AppExceptionFactory) : BaseViewModel() {

    val plans = y_2<Resource<List<PlansBundlesCategory>>>()

    // Loads the plans into [plans]; the retry action loads them again.
    fun getPlans() {
        LiveDataUseCaseNoRetry(repository, Unit, plans, appExceptionFactory, { ClickAction(0, this)() }).execute()
    }

    override fun onCleared() {
        repository.dispose()
    }

}

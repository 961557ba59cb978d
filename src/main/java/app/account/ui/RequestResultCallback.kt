/*
 * Runs the profile update use case through LiveDataUseCase. When it yields UserInfo, that result
 * is also posted to ServiceDateViewModel's navigationEvent as success.
 */
package app.account.ui

import app.exception.AppExceptionFactory
import app.injection2.LiveDataUseCase
import app.injection2.SessionExpiryHandler
import app.model.UserInfo
import app.session.ProfileUpdateUseCase
import app.state.Resource
import app.state.SingleLiveEvent

class RequestResultCallback(private val viewModel: ServiceDateViewModel, useCase: ProfileUpdateUseCase, params: ProfileUpdateUseCase.ProfileUpdateParams, liveData: SingleLiveEvent<Resource<UserInfo>>, exceptionFactory: AppExceptionFactory, navigator: SessionExpiryHandler) :    LiveDataUseCase<UserInfo, ProfileUpdateUseCase.ProfileUpdateParams>(useCase, params, liveData, exceptionFactory, navigator, null) {

    /**
     * Only the result path is overridden; errors follow the base class handling with the given
     * exception factory and navigator.
     */
    override fun onResult(result: UserInfo) {
        viewModel.navigationEvent.value = Resource.success(result)
    }

}

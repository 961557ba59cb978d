package com.selnenia.alfa.features.recharge

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.launch.usecases.SectionsImagesUseCase
import app.model.FeatureFlags
import app.recharge.ui.getLinePermissions
import app.session.UserProfileUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import repository.SettingsStore
import usecase2.GetLinePermissionUseCase

/**
 * The pay and recharge categories screen (shared with its activity): the line's permissions, the
 * allowed lines (user profile) and the image of each category.
 */
class PayRechargeCategoriesViewModel internal constructor(
    val linePermissionUseCase: GetLinePermissionUseCase,
    val allowedLinesUseCase: UserProfileUseCase,
    internal val dataSource: SectionsImagesUseCase,
    repositoryUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repositoryUseCase, appExceptionFactory, appNavigator, session) {

    val status = MutableLiveData<Resource<FeatureFlags>>()
    val statusLiveData: MutableLiveData<Resource<FeatureFlags>>
        get() = status

    /** Credit transfer is open to the line when its permissions allow it (flag m, as the categories screen reads it). */
    fun canTransferCredit(): Boolean = status.value?.data?.getM() == true

    /** Category code to image URL. */
    val linesLiveData = MutableLiveData<Resource<Map<String, String>?>>()

    /** Loads the line's permissions into [status], which decides the categories shown. */
    suspend fun mapSections() = getLinePermissions()

    override fun onCleared() {
        super.onCleared()
        allowedLinesUseCase.dispose()
        dataSource.dispose()
    }
}

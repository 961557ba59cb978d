/*
 * Exposes two LiveData streams: whether a refresh is available, and the loading, success or error
 * state of the tariffs-updated request. Each public fetch runs its use case through execute and
 * writes the outcome to a private MutableLiveData. The tariffs callbacks are internal, so other
 * code in the module can set the same state.
 */
package app.dataroaming.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.features.observe.BaseViewModel
import app.base.AppDependencies as Injector
import dataroaming.GetDataRoamingTariffsUpdatedAtUseCase
import dataroaming.RoamingNetworkCheckUseCase
import app.state.Resource

class DataRoamingRefreshViewModel(
    private val repository: RoamingNetworkCheckUseCase,
    val dataSource: GetDataRoamingTariffsUpdatedAtUseCase
) : BaseViewModel() {
    private val _refreshAvailable = MutableLiveData<Boolean>()

    private val _tariffsState = MutableLiveData<Resource<Unit>>()

    var tariffCode: String? = null

    val refreshAvailable : LiveData<Boolean> get() = _refreshAvailable
    val tariffsState : LiveData<Resource<Unit>> get() = _tariffsState

    fun checkIfRefreshAvailable() {
        // Any failure is reported as false, so observers see "no refresh" rather than an error.
        execute(
            repository,
            Unit,
            onSuccess = { _refreshAvailable.value = it },
            onError = { _refreshAvailable.value = false }
        )
    }

    internal fun tariffsUpdatedLoading() {
        _tariffsState.value = Resource.loading()
    }

    internal fun tariffsUpdatedSuccess(code: String) {
        // The code is stored before the success value is set, so an observer reacting to success
        // can already read tariffCode.
        tariffCode = code
        _tariffsState.value = Resource.success(Unit)
    }

    internal fun tariffsUpdatedError(th: Throwable) {
        // The throwable becomes an app exception whose message and code go into the error state,
        // with getTariffsUpdated attached as the action to run again.
        Injector.dataHolder.appExceptionFactory.get().create(th).let {
            _tariffsState.value = Resource.error(it.message, ::getTariffsUpdated, it.code)
        }
    }

    fun getTariffsUpdated() {
        execute(
            dataSource,
            Unit,
            onLoading = { tariffsUpdatedLoading() },
            onSuccess = { tariffsUpdatedSuccess(it) },
            onError = { tariffsUpdatedError(it) }
        )
    }
}

/*
 * Loads, adds, updates and removes fleet numbers through four use cases run by
 * BaseViewModel.execute, each call given start, success and error callbacks that post to the
 * LiveData fields the screen observes. Every request carries getCurrentFleetNumber() and
 * fleetNumber, or session.getDeviceId() when fleetNumber is null. The list held in numbers is
 * searched by updateExistingFleet and replaced by a shorter copy in deleteNumber. The companion
 * fields are shared by all instances.
 */
package app.dradatia

import androidx.lifecycle.MutableLiveData
import app.base.AppDependencies
import app.crypto.EncryptedStringProperty
import app.crypto2.StringCipher
import app.features.observe.BaseViewModel
import app.features.observe.ExecuteResourceError
import app.features.observe.ExecuteResourceStart
import app.data.mapping.ValueHolder
import app.state.Resource
import app.state.SingleLiveEvent
import app.tellenex.GetTelleNexNumbersUseCase
import app.tellenex.QuotaUsage
import app.tellenex.TelleNexAddNumberUseCase
import app.tellenex.TelleNexModifyItemUseCase
import app.tellenex.TelleNexNumber
import app.tellenex.TelleNexRemoveNumberUseCase
import repository.SettingsStore
import java.math.BigDecimal

class TelleNexViewModel(
        private val fetchNumbers: GetTelleNexNumbersUseCase,
        private val addUseCase: TelleNexAddNumberUseCase,
        private val updateUseCase: TelleNexModifyItemUseCase,
        private val deleteUseCase: TelleNexRemoveNumberUseCase,
        private val encryptor: StringCipher,
        private val session: SettingsStore
) : BaseViewModel() {

    /**
     * JvmName gives the accessors other JVM names, because the property getter would otherwise
     * clash with the getCurrentFleetNumber() function below; the value is kept through
     * EncryptedStringProperty with encryptor.
     */
    @get:JvmName("getStoredFleetNumber") @set:JvmName("setStoredFleetNumber")
    var currentFleetNumber by EncryptedStringProperty(encryptor)

    val isLoading = SingleLiveEvent<Boolean>()
    val fleetNumberResult = SingleLiveEvent<Resource<String>>()
    val addResult = SingleLiveEvent<Resource<String>>()
    val updateResult = SingleLiveEvent<Unit>()
    val loadResult = SingleLiveEvent<Unit>()
    /**
     * Keeps the last fetched list; updateExistingFleet searches it and deleteNumber replaces it
     * after a removal.
     */
    val numbers = MutableLiveData<Resource<List<TelleNexNumber>>>()
    val deleteResult = SingleLiveEvent<Resource<String>>()
    val fetchResult = SingleLiveEvent<Resource<String>>()
    val numberDetail = MutableLiveData<Resource<QuotaUsage>>()
    val renameResult = SingleLiveEvent<Resource<String>>()
    val statusResult = SingleLiveEvent<Resource<String>>()

    companion object {
        // Volatile makes each newly assigned holder visible to other threads; deleteNumber assigns
        // ValueHolder(false) when its removal empties the list.
        @Volatile
        var emptyListFlag: ValueHolder<Boolean?> = ValueHolder(null)
        // Fallback for updateExistingFleet when the member is not in numbers; it is used only if
        // its number matches.
        var currentFleet: TelleNexNumber? = null
    }

    var fleetNumber: String? = null
    var total: BigDecimal = BigDecimal.ZERO

    fun getTelleNexNumbers() {
        val request = GetTelleNexNumbersUseCase.NumbersRequest(getCurrentFleetNumber(), this.fleetNumber ?: session.getDeviceId())
        execute(fetchNumbers, request, ExecuteResourceStart(numbers), {
            numbers.value = Resource.success(it)
        }, ExecuteResourceError(this, numbers, true, this::getTelleNexNumbers))
    }
    fun getCurrentFleetNumber(): String {
        // Never returns null: the stored value comes first, then session.getCurrentNumber(), then an
        // empty string.
        return currentFleetNumber ?: session.getCurrentNumber() ?: ""
    }

    /** Adds [nickname] to the fleet with [limit] of the shared bundle [bundle] of service [number]. */
    fun createNewFleet(number: String, quota: String, nickname: String, limit: BigDecimal?, bundle: String?) {
        // A null limit is sent as BigDecimal.ZERO, and the same bundle value fills two parameters.
        val params = TelleNexAddNumberUseCase.AddNumberParams(getCurrentFleetNumber(), this.fleetNumber ?: session.getDeviceId(),
                nickname, limit ?: BigDecimal.ZERO, number, bundle, bundle)
        // The add form observes renameResult: the server's message, then back to the list.
        execute(addUseCase, params, AddNumberResetContinuation(this)::invoke, AddNumberSuccessContinuation(this)::invoke, AddNumberErrorContinuation(this)::invoke)
    }

    /** Gives the listed fleet member [number] (or the one the list's edit handed on, [currentFleet]) the new quota [limit]; another number changes nothing. */
    fun updateExistingFleet(number: String, nickname: String, limit: BigDecimal?) {
        // The loaded list is searched first, then currentFleet; if neither holds this number, the
        // method returns before any request and posts no event. Example: numbers.value is null and
        // currentFleet.number equals number, so currentFleet is sent.
        val member = numbers.value?.data?.firstOrNull { it.number == number } ?: currentFleet?.takeIf { it.number == number } ?: return
        val params = TelleNexModifyItemUseCase.ModifyItemParams(getCurrentFleetNumber(), this.fleetNumber ?: session.getDeviceId(),
                member, nickname, limit ?: BigDecimal.ZERO)
        // isLoading goes true at start and back to false on both outcomes; success posts
        // updateResult before renameResult carries the returned string.
        execute(updateUseCase, params, { isLoading.value = true }, {
            isLoading.value = false
            updateResult.value = Unit
            renameResult.value = Resource.success(it)
        }, {
            isLoading.value = false
            renameResult.value = Resource.error(AppDependencies.dataHolder.appExceptionFactory.get().create(it).errorMessage, null)
        })
    }

    fun deleteNumber(number: TelleNexNumber) {
        val params = TelleNexRemoveNumberUseCase.RemoveNumberParams(getCurrentFleetNumber(), this.fleetNumber
                ?: session.getDeviceId(), number)
        execute(deleteUseCase, params, {
            deleteResult.value = Resource.loading()
        }, {
            deleteResult.value = Resource.success(it)
            // This runs only when a list is loaded: minus drops the first element equal to number,
            // and the shorter copy is posted back to numbers. Example: deleting B from [A, B]
            // posts [A]; deleting A afterwards posts [] and sets the flag.
            numbers.value?.data?.let { fl ->
                val updated = fl.minus(number)
                if (updated.isEmpty()) emptyListFlag = ValueHolder(false)
                numbers.value = Resource.success(updated)
            }
        }, {
            val error = AppDependencies.dataHolder.appExceptionFactory.get().create(it)
            // code 103 goes to the navigator instead of the delete result
            if (error.code == 103) {
                AppDependencies.dataHolder.appNavigator.get().onSessionError(error)
            } else deleteResult.value = Resource.error(error.errorMessage, null, error.code)
        })
        }
    }

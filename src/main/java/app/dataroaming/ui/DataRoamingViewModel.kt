/*
 * Holds the state of the data-roaming screens and loads countries, tariff update time, carriers,
 * tariff details, carrier comparisons, contact info, tips and favourite changes through use cases.
 * The screens set the selection fields (selectedCountry, selectedPlanType, selectedTariff,
 * firstTariff, secondTariff), and the load methods read them at call time. So the carrier, tariff,
 * comparison, contact-info and favourite calls do nothing until a country is chosen. Each method
 * passes its use case, an input and loading, success and error handlers to the base class's
 * execute, and the handlers write a Resource into one live-data holder. Most error handlers carry
 * a retry action that calls the same method again.
 */
package app.dataroaming.ui

import androidx.lifecycle.MutableLiveData
import app.base.AppDependencies
import app.data.mapping.ValueHolder
import app.features.observe.BaseViewModel
import app.features.observe.ExecuteResourceError
import app.features.observe.ExecuteResourceStart
import app.state.EventLiveData
import app.state.Resource
import app.state.SingleLiveEvent
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import dataroaming.CarrierInfoUseCase
import dataroaming.CarrierItem
import dataroaming.DataRoamingChangeFavoriteCountryUseCase
import dataroaming.DataRoamingCountry
import dataroaming.DataRoamingGetCarriersUseCase
import dataroaming.DataRoamingInfo
import dataroaming.CountryContactInfo
import dataroaming.DataRoamingRefreshUseCase
import dataroaming.DataRoamingUiState
import dataroaming.GetCountryContactInfoUseCase as GetDataRoamingCarriersCompareInfoUseCase
import dataroaming.GetDataRoamingCountriesUseCase
import dataroaming.GetDataRoamingTariffsUpdatedAtUseCase
import dataroaming.GetDataRoamingTipsUseCase
import dataroaming.PricingBuilder
import dataroaming.SelectableItem

/**
 * Each public live-data holder belongs to one load method, so observers of one screen see only the
 * results of the call that screen makes.
 */
@Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
class DataRoamingViewModel constructor(
    private val roamingCountriesUseCase: GetDataRoamingCountriesUseCase,
    private val app: App,
    private val tariffsUseCase: GetDataRoamingTariffsUpdatedAtUseCase,
    private val compareCarriersUseCase: DataRoamingChangeFavoriteCountryUseCase,
    private val carriersUseCase: DataRoamingGetCarriersUseCase,
    private val selectTariffUseCase: CarrierInfoUseCase,
    private val compareCarrierUseCase: PricingBuilder,
    private val moreInfoUseCase: GetDataRoamingCarriersCompareInfoUseCase,
    private val tipsUseCase: GetDataRoamingTipsUseCase,
    val dataRoamingRepository: DataRoamingRefreshUseCase
    ) : BaseViewModel() {

    /**
     * Sent with every country request, so callers set it before calling getRoamingCountries to
     * mark a pull-to-refresh.
     */
    var isRefreshing: Boolean = false
    /**
     * Sent with both tariff-detail and comparison requests, and defaults to this value until a
     * screen changes it.
     */
    var selectedPlanType: String = "Postpaid"
    var selectedCountry: DataRoamingCountry? = null

    val countriesState = SingleLiveEvent<Resource<List<DataRoamingCountry>>>()

    val carrierStatus = SingleLiveEvent<Resource<Boolean>>()

    val carriersEvents = EventLiveData<ValueHolder<DataRoamingCountry>>()
    val carrierNameEvents = EventLiveData<String>()

    val tariffsUpdatedState = MutableLiveData<Resource<Pair<String, String>>>()

    val carriersState = EventLiveData<Resource<List<CarrierItem>>>()

    val tariffState = SingleLiveEvent<Resource<DataRoamingInfo>>()

    val compareCarrierState = SingleLiveEvent<Resource<ValueHolder<DataRoamingUiState?>>>()
    /**
     * Written by selectTariff even when the call returns early.
     */
    var selectedTariff: CarrierItem? = null
    /** The compare and search screens read and set the chosen carrier under this name. */
    var selectedCarrier: CarrierItem?
        get() = selectedTariff
        set(value) { selectedTariff = value }

    val moreInfoState = SingleLiveEvent<Resource<CountryContactInfo>>()
    val tipsState = MutableLiveData<Resource<List<SelectableItem>>>()

    val tariffSelectionState = SingleLiveEvent<Resource<Unit>>()

    /** The chosen country's favourite mark after a change (true: marked). */
    val favoriteState = SingleLiveEvent<Resource<Boolean?>>()

    /**
     * The two comparison slots. fetchCompareCarrierData skips the use case only when both are
     * null.
     */
    var firstTariff: CarrierItem? = null
    var secondTariff: CarrierItem? = null

    /**
     * The factory is fetched on each error, not stored, so it is whatever the shared holder
     * provides at that moment.
     */
    private fun exceptionFactory() = AppDependencies.dataHolder.appExceptionFactory.get()

    fun getRoamingCountries(includeCarriers: Boolean) {
        execute(
            roamingCountriesUseCase,
            GetDataRoamingCountriesUseCase.CountriesRequest(includeCarriers, isRefreshing),
            { countriesState.value = Resource.loading() },
            { countries -> countriesState.value = Resource.success(countries) },
            { throwable ->
                val excException = exceptionFactory().create(throwable)
                // The factory turns any throwable into a message and a numeric code. The remap
                // below changes only that code. With includeCarriers false, -1000 stays -1000.
                var code = excException.code
                // when carriers were requested, error -1000 is reported as -2000
                if (includeCarriers && code == -1000)
                    code = -2000
                countriesState.value =
                    Resource.error(
                        excException.message,
                        { getRoamingCountries(includeCarriers) },
                        code,
                    )
            },
        )
    }

    /**
     * The update time from the use case is paired with a localized label. No retry action is
     * passed on error, so this screen gets only a message and a code.
     */
    fun getTariffsUpdated() {
        execute(
            tariffsUseCase,
            input = Unit,
            onLoading = { tariffsUpdatedState.value = Resource.loading() },
            onSuccess = { value ->
                val text = app.getCachedResources().getString(R.string.dataroaming_updated_text)
                tariffsUpdatedState.value = Resource.success(Pair(value, text))
            },
            onError = { e ->
                val excException = exceptionFactory().create(e)
                tariffsUpdatedState.value =
                    Resource.error(excException.message, code = excException.code)
            },
        )
    }

    fun getCarriers(){
        // The local copy lets the null check smart-cast the mutable property before it is used in
        // the request.
        var selectedCountry: DataRoamingCountry? = selectedCountry
        if (selectedCountry == null) return
        execute(
            carriersUseCase,
            DataRoamingGetCarriersUseCase.CarrierCountryParams(selectedCountry),
            ExecuteResourceStart(carriersState),
            { carriers -> carriersState.value = Resource.success(carriers) },
            ExecuteResourceError(this, carriersState, false) { getCarriers() },
        )
    }

    fun selectTariff(carrier: CarrierItem?) {
        var selectedCountry: DataRoamingCountry? = selectedCountry
        val selectedPlanType: String = selectedPlanType
        // Stored before the null checks, so passing null clears the chosen tariff even though no
        // request is made.
        selectedTariff = carrier
        // Both the country and the carrier are needed to build the tariff request. Otherwise no
        // state is posted.
        if (selectedCountry == null || carrier == null) return
        execute(
            selectTariffUseCase,
            CarrierInfoUseCase.CarrierLine(selectedCountry, selectedPlanType, carrier),
            ExecuteResourceStart(tariffState),
            { info -> tariffState.value = Resource.success(info) },
            ExecuteResourceError(this, tariffState, false) { selectTariff(carrier) },
        )
    }

    fun fetchCompareCarrierData() {
        val selectedCountry: DataRoamingCountry = selectedCountry ?: return
        // With both slots empty, a success holding null is posted at once so the compare screen
        // can show an empty state. If only one slot is filled, the request still goes out with the
        // other as null.
        if (firstTariff == null && secondTariff == null) {
            compareCarrierState.value = Resource.success(ValueHolder(null))
            return
        }
        execute(
            compareCarrierUseCase,
            PricingBuilder.PlanOption(selectedCountry, selectedPlanType, firstTariff, secondTariff),
            { compareCarrierState.value = Resource.loading() },
            { state -> compareCarrierState.value = Resource.success(ValueHolder(state)) },
            { throwable ->
                val excException = exceptionFactory().create(throwable)
                // The retry is a function reference, so on retry it re-reads the country and both
                // slots as they are then.
                compareCarrierState.value =
                    Resource.error(
                        excException.message,
                        ::fetchCompareCarrierData,
                        excException.code,
                    )
            },
        )
    }

    fun getMoreInfo() {
        // Without a chosen country no request or loading state is posted.
        var selectedCountry: DataRoamingCountry = selectedCountry ?: return
        execute(
            moreInfoUseCase,
            GetDataRoamingCarriersCompareInfoUseCase.CarrierCountryRequest(selectedCountry),
            ExecuteResourceStart(moreInfoState),
            { info -> moreInfoState.value = Resource.success(info) },
            ExecuteResourceError(this, moreInfoState, false) { getMoreInfo() },
        )
    }

    /** Marks the chosen country as a favourite, or unmarks it; the server keeps the list. */
    fun changeFavoriteCountry() {
        // The flag sent is the inverse of the country's current isFavorite. This method does not
        // change selectedCountry. The success value is whatever the use case returns for the new
        // mark.
        val country = selectedCountry ?: return
        execute(
            compareCarriersUseCase,
            DataRoamingChangeFavoriteCountryUseCase.CountryFavoriteParams(country, !country.isFavorite),
            ExecuteResourceStart(favoriteState),
            { favorite -> favoriteState.value = Resource.success(favorite) },
            ExecuteResourceError(this, favoriteState, false) { changeFavoriteCountry() },
        )
    }

    /**
     * Needs no selection, unlike the other loaders. Its result goes into plain MutableLiveData, so
     * a new observer receives the last tips again.
     */
    fun getTips() {
        execute(
            tipsUseCase,
            Unit,
            ExecuteResourceStart(tipsState),
            { tips -> tipsState.value = Resource.success(tips) },
            ExecuteResourceError(this, tipsState, false) { getTips() },
        )
    }
}

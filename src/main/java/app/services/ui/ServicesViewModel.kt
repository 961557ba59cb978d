/*
 * Backs the services screens: it lists the line's services, loads one service's details and walks
 * a subscribe, unsubscribe, bundle or EOC change through a PIN step. The chosen service and its
 * pending ServiceType live as a pair in the shared ServiceState (manager). toggleSubscription,
 * beginSubscription and startAddEoc set that pair, activateSelectedBundle asks the server for a
 * PIN through modifyService, and each value posted to submitEvent runs performAction with the
 * stored PIN. Results reach the screens through the LiveData and SingleLiveEvent fields, and most
 * requests name the line through getFleetNumberOrDefault.
 */
package app.services.ui

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.exception.AppException
import app.features.observe.AppViewModel
import app.crypto.EncryptedStringProperty
import app.service.catalog.ServiceRules
import com.selnenia.alfa.features.services.ServiceDetailsFragmentArgs as ServiceDetailsArgs
import app.crypto2.StringCipher
import app.data.mapping.ValueHolder
import app.base.AppDependencies
import app.injection2.NavigatingErrorHandler
import app.injection2.LiveDataUseCaseNoRetry as RetryableUseCaseRunner
import app.injection2.SessionExpiryHandler
import app.injection2.LiveDataUseCase as UseCaseRunner
import app.service.catalog.PinRequestData
import app.service.catalog.ServiceState
import app.service.catalog.ServiceType
import app.state.Resource
import app.state.SingleLiveEvent
import app.exception.AppExceptionFactory
import app.support3.RepositoryUseCase
import app.launch.usecases.SectionImagesUseCase
import app.tellenex.GetTelleNexActiveUseCase
import app.tellenex.ServiceStatus
import app.dradatia.TelleNexViewModel
import app.dradatia.isAliasAvailable
import app.dradatia.registerAlias
import repository.SettingsStore
import app.bundle.ServiceListUseCase
import app.bundle.GetServiceDetailsUseCase
import app.bundle.ServiceDetailsUseCase
import app.bundle.PurchaseServiceUseCase
import app.bundle.UpdateServiceNameUseCase
import app.bundle.GetServiceDetailsFromInfoUseCase as ServiceDetailsFromInfoUseCase
import app.bundle.BundleActivationUseCase
import app.bundle.BundleRenewalUseCase
import app.bundle.NumberSubmitUseCase
import app.bundle.ContactNumbersUseCase
import app.bundle.ServiceActionUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The constructor arguments without val go to AppViewModel, but the body still uses
 * appExceptionFactory, appNavigator and session, so AppViewModel has to expose them.
 */
class ServicesViewModel(
    val sectionImagesUseCase: SectionImagesUseCase,
    private val fetchServicesUseCase: ServiceListUseCase,
    private val addServiceRequest: GetServiceDetailsUseCase,
    val deleteServiceRequest: ServiceDetailsFromInfoUseCase,
    private val updateServiceRequest: PurchaseServiceUseCase,
    private val createServiceRequest: BundleActivationUseCase,
    private val modifyServiceRequest: BundleRenewalUseCase,
    private val subscribeRequest: ServiceActionUseCase,
    private val loadFleetRequest: ContactNumbersUseCase,
    private val addServiceUseCase: NumberSubmitUseCase,
    private val loadDetailsRequest: UpdateServiceNameUseCase,
    val deleteRequest: ServiceDetailsUseCase,
    private val serviceDataSource: GetTelleNexActiveUseCase,
    fetchUseCase: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore,
    private val appContext: Application,
    private val encryptor: StringCipher,
    val manager: ServiceState,
) : AppViewModel(fetchUseCase, appExceptionFactory, appNavigator, session) {

    /** The fleet line's number as MyServicesActivity's "fleet_user" extra brings it: already encrypted. */
    private val fleetUserHolder = EncryptedStringProperty.EncryptedStringHolder(encryptor)
    /**
     * Reads and writes the holder's stored, encrypted form as is, with no conversion, so the
     * activity can hand its extra straight in.
     */
    var fleetUser: String?
        get() = fleetUserHolder.encryptedValue
        set(value) { fleetUserHolder.encryptedValue = value }
    /**
     * Reads the same holder through its delegate. When this is null, getFleetNumberOrDefault falls
     * back to the session number.
     */
    val currentFleetNumber: String? by fleetUserHolder

    /**
     * When set, this replaces getUserId's language value. It also replaces the device-id value
     * sent to the active-service lookup and to updateSubscription.
     */
    var userIdOverride: String? = null
    /**
     * Filled by getServices from serviceDataSource. It becomes an empty map when that lookup
     * throws. isAliasAvailable and registerAlias read it.
     */
    var serviceInfoByCode: Map<String, ServiceStatus> = emptyMap()
    val serviceLookupState = MutableLiveData<Resource<ValueHolder<String>>>()
    /**
     * Passed as the permission flag in the action, purchase, activation and renewal params.
     */
    var hasPermission = false
    val servicesLiveData = MutableLiveData<Resource<List<AlfaServiceDTO>>>()
    val subscribeEvent = SingleLiveEvent<Resource<AlfaServiceDetails>>()
    val bundleEvents = SingleLiveEvent<Resource<AlfaServiceDetails>>()
    val addEocEvent = SingleLiveEvent<Resource<AlfaServiceDetails>>()
    var isSubmitting = false
    /** Set when the service flow was opened from its details screen: its pops and dialogs then return there instead of to login. */
    var popToDetails = false
    /** Set when the PIN screen opens with the pin dialog options. */
    var usePinNavOptions = false
    /** Set when the activity opened the details screen itself (an id or alias extra): back then leaves the activity. */
    var launchedDirectly = false
    /** The secondary services offered with the pending one; the details screen observes it. */
    val serviceOptions = SingleLiveEvent<List<api.response.SecondaryServicesResponse.ServiceItem>>()
    /** The app language (the portal link carries it). */
    val languageDefinition: LanguageDefinition get() = LanguageDefinition(session)
    var isPendingSync: Boolean = false
    /**
     * getServices sets this to the alias of the service it registers, or to null when no listed
     * service qualifies.
     */
    var selectedServiceCode: String? = null
    var pendingServiceCode: String? = null
    var resourcesRef: WeakReference<Resources>? = null
    val pendingServiceEvent = SingleLiveEvent<Pair<AlfaServiceDetails, String>>()

    /**
     * Shared by updateSubscription, activation, renewal and addService, so an observer cannot tell
     * from the value which action produced it.
     */
    val operationResult = SingleLiveEvent<Resource<String>>()
    val cancelResult = SingleLiveEvent<Resource<String>>()
    val detailsResult = SingleLiveEvent<Resource<AlfaServiceDetails>>()
    val messageLiveData = MutableLiveData<ValueHolder<String>>()
    val subscriptionResults = SingleLiveEvent<Resource<Triple<AlfaServiceDetails, Boolean, String>>>()
    val toggleResults = SingleLiveEvent<Resource<Triple<AlfaServiceDetails, Boolean, String>>>()
    val fleetListResult = SingleLiveEvent<Resource<List<*>>>()
    val subscriptionStatusResult = SingleLiveEvent<Resource<Boolean>>()
    val modifyResult = SingleLiveEvent<Resource<ValueHolder<String>>>()
    val refreshEvent = SingleLiveEvent<Resource<Unit>>()
    val updateEvent = SingleLiveEvent<Resource<Unit>>()
    val reloadEvent = SingleLiveEvent<ServiceDetailsArgs>()
    /** The arguments of a service whose delete the user is asked to confirm. */
    val errorEvent = SingleLiveEvent<ServiceDetailsArgs>()
    val refreshOutsideAfterRcn = SingleLiveEvent<Resource<AlfaServiceDetails>>()

    /**
     * Does nothing while no service is selected. Otherwise it posts loading, then either success
     * or an error whose retry lambda calls this method again.
     */
    fun fetchSubscriptionStatus() {
        val selection = manager.details ?: return
        val service = selection.first
        subscriptionStatusResult.value = Resource.loading()
        val params = UpdateServiceNameUseCase.Params(
            service,
            getFleetNumberOrDefault(),
            getUserId(),
        )
        loadDetailsRequest.execute(params, object : NavigatingErrorHandler<Boolean>(
            appExceptionFactory,
            appNavigator
        ) {
            override fun onResult(t: Boolean) {
                // Stored before the success value goes out, so observers that read
                // manager.sessionValid already see the new result.
                manager.sessionValid = t
                subscriptionStatusResult.value = Resource.success(t)
            }

            override fun onFailure(e: AppException) {
                subscriptionStatusResult.value = Resource.error(
                    e.message,
                    { fetchSubscriptionStatus() },
                )
            }
        })
    }

    /**
     * Carries the bundle list that beginSubscription sends when a service has bundles.
     */
    val navigationEvent = SingleLiveEvent<List<AlfaServiceDetails.Bundle>>()
    val bundlesEvent = SingleLiveEvent<Unit>()
    val completionEvent = SingleLiveEvent<List<PinRequestData>>()

    /** Goes on with the EOC step after a message: the subscription status is asked again. */
    fun proceed() = fetchSubscriptionStatus()

    /**
     * Used as the user id in most request params. updateSubscription and the active-service lookup
     * use userIdOverride or the session's device id instead.
     */
    fun getUserId(): String {
        return userIdOverride ?: session.getAppLanguage()
    }

    /**
     * Posting an empty list, rather than null, lets observers clear their display through their
     * normal path.
     */
    fun clearServiceList() {
        completionEvent.value = emptyList()
    }

    /**
     * Same flow as fetchSubscriptionStatus, but posts to fleetListResult. It returns without
     * posting when no service is selected.
     */
    fun loadServiceList() {
        val service = manager.details?.first ?: return
        fleetListResult.value = Resource.loading()
        val params = ContactNumbersUseCase.Params(
            service,
            getFleetNumberOrDefault(),
            getUserId(),
        )
        loadFleetRequest.execute(params, object : NavigatingErrorHandler<List<*>>(
            appExceptionFactory,
            appNavigator
        ) {
            override fun onResult(t: List<*>) {
                fleetListResult.value = Resource.success(t)
            }

            override fun onFailure(e: AppException) {
                fleetListResult.value = Resource.error(
                    e.message,
                    { loadServiceList() },
                )
            }
        })
    }

    fun getFleetNumberOrDefault(): String {
        // Prefers the decrypted fleet number, then the signed-in number. Never returns null.
        return currentFleetNumber ?: session.getCurrentNumber() ?: ""
    }

    /**
     * Clears the use case before each run. The runner posts to detailsResult, and its trailing
     * lambda reloads the same info.
     */
    fun loadServiceDetails(info: AlfaServiceDTO) {
        addServiceRequest.clear()
        val fleetNumber = getFleetNumberOrDefault()
        val userId = getUserId()
        val params = GetServiceDetailsUseCase.Params(info, fleetNumber, userId)
        RetryableUseCaseRunner(
            addServiceRequest,
            params,
            detailsResult,
            appExceptionFactory,
        ) { loadServiceDetails(info) }.execute()
    }

    // The details screen opened by id, alias or info id loads through the from-info use case; a
    // simple service may then be subscribed or unsubscribed at once (checkRequired).
    fun loadServiceDetailsById(id: Long) = loadServiceDetailsFromInfo(
        ServiceDetailsFromInfoUseCase.Params(getFleetNumberOrDefault(), getUserId(), numericId = id))

    fun loadServiceDetailsV2(alias: String) = loadServiceDetailsFromInfo(
        ServiceDetailsFromInfoUseCase.Params(getFleetNumberOrDefault(), getUserId(), uuid = alias))

    fun loadServiceDetailsFromInfo(infoId: Long) = loadServiceDetailsFromInfo(
        ServiceDetailsFromInfoUseCase.Params(getFleetNumberOrDefault(), getUserId(), altId = infoId))

    /**
     * The three public overloads each fill one of numericId, uuid or altId. This posts loading
     * itself before execute, and SubscribeCallback gets this model, the params and true.
     */
    private fun loadServiceDetailsFromInfo(params: ServiceDetailsFromInfoUseCase.Params) {
        deleteServiceRequest.clear()
        detailsResult.value = Resource.loading()
        deleteServiceRequest.execute(params, SubscribeCallback(this, params, true, appExceptionFactory, appNavigator))
    }

    /**
     * Both !! throw NullPointerException when no pair is selected or its type is null, so a caller
     * has to set manager.details with a type first. activateSelectedBundle checks only the pair.
     */
    fun modifyService(service: AlfaServiceDetails) {
        val serviceType = manager.details!!.second!!
        val fleetNumber = getFleetNumberOrDefault()
        val userId = getUserId()
        val params = ServiceActionUseCase.Params(
            service,
            serviceType,
            fleetNumber,
            userId,
            hasPermission,
        )
        UseCaseRunner(subscribeRequest, params, modifyResult, appExceptionFactory, appNavigator, null).execute()
    }

    /**
     * Both getters return manager itself, so writes through any of the three names land in one
     * state.
     */
    val subscriptionManager: ServiceState get() = manager
    /** The pending request whose PIN the confirmation screen fills in. */
    val serviceRequest: ServiceState get() = manager
    /** The PIN screen's submit: each value runs the pending action with the typed PIN. */
    val submitEvent = MutableLiveData<Resource<Unit>>().also { it.observeForever { runPendingAction() } }

    /**
     * With a cached value and forceRefresh false, it re-posts that value so new observers receive
     * it again without a request. Example: the first call fetches, a second getServices(false)
     * only re-emits, and getServices(true) fetches again.
     */
    fun getServices(forceRefresh: Boolean) {
        if (servicesLiveData.value != null && !forceRefresh) {
            servicesLiveData.value = servicesLiveData.value
        } else {
            viewModelScope.launch {
                try {
                    coroutineScope {
                        servicesLiveData.value = Resource.loading()
                        // The list request blocks an IO thread via blockingFirst. Meanwhile the
                        // active-service lookup below runs in the launching coroutine, so the two
                        // overlap.
                        val servicesDeferred = async(Dispatchers.IO) {
                            val params = ServiceListUseCase.Params(
                                getFleetNumberOrDefault(),
                                getUserId(),
                            )
                            fetchServicesUseCase.buildObservable(params).blockingFirst()
                        }
                        // A failing lookup is logged and replaced by an empty map, so the list
                        // still loads. Alias checks then run against no entries.
                        serviceInfoByCode = try {
                            serviceDataSource.execute(
                                GetTelleNexActiveUseCase.ActiveRequest(getFleetNumberOrDefault(), userIdOverride ?: session.getDeviceId())
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emptyMap()
                        }
                        // Branches on the line type (the session keeps it under getDeviceId). The prepaid path only looks at
                        // two fixed codes.
                        if (session.getDeviceId() != "Prepaid") {
                            // First shareable service whose active option allows an alias
                            val service = servicesDeferred.await().asSequence()
                                .filter { ServiceRules.isMobileBroadband(it) }
                                .firstOrNull { dto ->
                                    isAliasAvailable(
                                        serviceInfoByCode,
                                        dto.alias,
                                        dto.bundles?.firstOrNull { it.isActive },
                                        session.getAppLanguage(),
                                    )
                                }
                            // The non-prepaid branch registers with the app language, while the
                            // prepaid branch passes the device id in that position.
                            if (service != null) {
                                selectedServiceCode = service.alias
                                registerAlias(service.alias, session.getAppLanguage(), serviceInfoByCode)
                            } else {
                                selectedServiceCode = null
                            }
                        } else {
                            // Prepaid accounts only consider these two service codes
                            val service = servicesDeferred.await().asSequence()
                                .filter { it.alias == "MCRBWG" || it.alias == "PPMMBB" }
                                .firstOrNull()
                            if (service != null) {
                                val code = service.alias
                                val activeOption = service.bundles?.firstOrNull { it.isActive }
                                if (isAliasAvailable(serviceInfoByCode, code, activeOption, session.getDeviceId())) {
                                    // Only the prepaid branch marks the service subscribed. It
                                    // does so before the list is posted, so the posted DTO already
                                    // carries the flag.
                                    service.markSubscribed()
                                    selectedServiceCode = service.alias
                                    registerAlias(service.alias, session.getDeviceId(), serviceInfoByCode)
                                } else {
                                    selectedServiceCode = null
                                }
                            } else {
                                selectedServiceCode = null
                            }
                        }
                        // A second await returns the result the Deferred already holds; it does
                        // not repeat the request.
                        servicesLiveData.value = Resource.success(servicesDeferred.await())
                    }
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so that clearing viewModelScope still stops this
                    // coroutine instead of posting an error.
                    if (throwable is CancellationException) throw throwable
                    // The factory and navigator here come from AppDependencies, not from the
                    // constructor.
                    val exception = AppDependencies.dataHolder.appExceptionFactory.get().create(throwable)
                    val errorCode = exception.code
                    // For code 103 the navigator's session handler runs and no error value is
                    // posted, so servicesLiveData keeps its loading value. Every other code posts
                    // an error with a forced-refresh retry and the code.
                    if (errorCode == 103) {
                        AppDependencies.dataHolder.appNavigator.get().onSessionError(exception)
                    } else {
                        servicesLiveData.value = Resource.error(
                            exception.message,
                            { getServices(true) },
                            errorCode,
                        )
                    }
                }
            }
        }
    }

    /**
     * Null when nothing is selected or the pair holds no type.
     */
    fun getPendingAction(): ServiceType? {
        val details = manager
        return details.details?.second
    }

    /**
     * Resets the shared state, then stores the service with SUBSCRIBE or UNSUBSCRIBE. Example:
     * action true with bundles goes to beginSubscription, which finds SUBSCRIBE and switches the
     * type to MODIFY with loaded true. action false with preferred numbers posts subscribeEvent.
     * Otherwise it purchases at once with a null PIN.
     */
    fun toggleSubscription(service: AlfaServiceDetails, action: Boolean) {
        val details = manager
        details.reset()
        val bundles = service.bundles
        val hasBundles = !bundles.isNullOrEmpty()
        val serviceType = if (action) ServiceType.SUBSCRIBE else ServiceType.UNSUBSCRIBE
        details.details = Pair(service, serviceType)
        if (hasBundles && action) {
            beginSubscription(service)
        } else if (service.hasPreferredNumbers) {
            subscribeEvent.value = Resource.success(service)
        } else {
            updateSubscription(service, action, null)
        }
    }

    /**
     * Example: a null or SUBSCRIBE type becomes ADD_EOC, while UNSUBSCRIBE or MODIFY stays as it
     * was.
     */
    fun startAddEoc(service: AlfaServiceDetails) {
        val state = subscriptionManager
        val currentType = state.details?.second
        val type = if (currentType == null || currentType == ServiceType.SUBSCRIBE) ServiceType.ADD_EOC else currentType
        state.details = Pair(service, type)
        addEocEvent.value = Resource.success(service)
    }

    /**
     * Precedence is bundles, then manageable, then EOC. A service with none of these posts nothing
     * and leaves the state as it was.
     */
    fun beginSubscription(details: AlfaServiceDetails) {
        val bundles = details.bundles
        if (!bundles.isNullOrEmpty()) {
            val state = subscriptionManager
            val currentType = state.details?.second
            // Example: null or SUBSCRIBE becomes MODIFY, and any other type (say ADD_EOC) is kept.
            val type = if (currentType != null && currentType != ServiceType.SUBSCRIBE) currentType else ServiceType.MODIFY
            state.details = Pair(details, type)
            // loaded is true only when this step follows a subscribe toggle.
            state.loaded = currentType == ServiceType.SUBSCRIBE
            navigationEvent.value = bundles
        } else if (details.isManagable) {
            bundleEvents.value = Resource.success(details)
        } else if (details.hasEOC) {
            startAddEoc(details)
        }
    }

    /**
     * The overriding onResult reloads the list with getServices(true) after a successful purchase.
     * The retry lambda repeats the same call with the same PIN.
     */
    fun updateSubscription(service: AlfaServiceDetails, subscribe: Boolean, pin: String?) {
        val params = PurchaseServiceUseCase.Params(
            service,
            subscribe,
            pin,
            getFleetNumberOrDefault(),
            userIdOverride ?: session.getDeviceId(),  // the line type (getUserId() is the language): a prepaid line names its bundle
            hasPermission,
        )
        object : UseCaseRunner<String, PurchaseServiceUseCase.Params>(
            updateServiceRequest,
            params,
            operationResult,
            appExceptionFactory,
            appNavigator,
            { updateSubscription(service, subscribe, pin) },
        ) {
            override fun onResult(result: String) {
                getServices(true)
            }
        }.execute()
    }

    // Dispatches on the ServiceType ordinal
    /**
     * The bundles screen's confirm (its subscribeEvent, as FragmentCallback 18 hands it on): asks the server for the PIN
     * of the selected service's pending action; modifyResult then opens the PIN screen, which runs the action.
     */
    fun activateSelectedBundle() {
        // Returns quietly when nothing is selected.
        val selection = subscriptionManager.details ?: return
        modifyService(selection.first)
    }

    /** Runs the selected service's pending action with the PIN typed for it. */
    fun runPendingAction() {
        // A missing type stops here. A null pinCode is sent as the empty string.
        val selection = subscriptionManager.details ?: return
        val action = selection.second ?: return
        performAction(selection.first, action, subscriptionManager.pinCode.orEmpty())
    }

    /**
     * Dispatches by ordinal, so reordering ServiceType's constants changes which request runs.
     * Ordinals 0 and 1 purchase with subscribe true or false, 2 activates a bundle, 3 renews, and
     * 4 to 6 submit numbers with ADD, MODIFY and DELETE.
     */
    fun performAction(details: AlfaServiceDetails, action: ServiceType, pin: String) {
        when (action.ordinal) {
            0 -> updateSubscription(details, true, pin)
            1 -> updateSubscription(details, false, pin)
            2 -> {
                val params = BundleActivationUseCase.Params(details, pin, getFleetNumberOrDefault(), getUserId(), hasPermission)
                ResultCallback(this, createServiceRequest, params, operationResult, appExceptionFactory, appNavigator).execute()
            }
            3 -> {
                val params = BundleRenewalUseCase.Params(details, pin, getFleetNumberOrDefault(), getUserId(), hasPermission)
                ServiceUpdateCallback(this, modifyServiceRequest, params, operationResult, appExceptionFactory, appNavigator).execute()
            }
            4 -> addService(details, pin, ServiceOption.ADD)
            5 -> addService(details, pin, ServiceOption.MODIFY)
            6 -> addService(details, pin, ServiceOption.DELETE)
            7 -> {
                val type = ServiceOption.ADD
            }
            10 -> {
                val type = ServiceOption.ADD
            }
            else -> {}
        }
    }

    /**
     * Posts loading before the request. Its error value carries no retry lambda, unlike the other
     * loaders.
     */
    fun addService(
        details: AlfaServiceDetails,
        pin: String,
        type: ServiceOption,
    ) {
        operationResult.value = Resource.loading()
        val params = NumberSubmitUseCase.Params(
            details,
            type,
            pin,
            getFleetNumberOrDefault(),
            getUserId(),
        )
        addServiceUseCase.execute(params, object : NavigatingErrorHandler<String>(
            appExceptionFactory,
            appNavigator
        ) {
            override fun onResult(t: String) {
                operationResult.value = Resource.success(t)
            }

            override fun onFailure(e: AppException) {
                operationResult.value = Resource.error(e.message)
            }
        })
    }

    /**
     * Disposes each held use case. It also resets TelleNexViewModel's shared emptyListFlag, a
     * static, so that a later screen starts from a null holder.
     */
    override fun onCleared() {
        super.onCleared()
        sectionImagesUseCase.dispose()
        fetchServicesUseCase.dispose()
        addServiceRequest.dispose()
        deleteServiceRequest.dispose()
        updateServiceRequest.dispose()
        createServiceRequest.dispose()
        modifyServiceRequest.dispose()
        subscribeRequest.dispose()
        loadFleetRequest.dispose()
        addServiceUseCase.dispose()
        loadDetailsRequest.dispose()
        deleteRequest.dispose()
        TelleNexViewModel.emptyListFlag = ValueHolder(null)
    }
}

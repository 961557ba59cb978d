/*
 * Builds and holds the app's dependency graph by hand. The constructor keeps four modules, and
 * init gives each binding a provider: a ModuleProvider that carries an integer index, usually
 * wrapped by Dagger's DoubleCheck or SingleCheck or passed to ProviderHelpers.wrapWithIndex. When
 * a provider's get() runs, ModuleProvider switches on its index and builds the object, pulling
 * what it needs from the component's other provider fields. Requests therefore flow down chains
 * such as cacheClient, baseClient, authClient, encryptedClient, retrofit and userApi. No get()
 * runs inside init, so every field is assigned before the first build, and injectApp later hands
 * finished objects and providers to the App instance.
 */
package app.injection2

import android.os.Build
import androidx.preference.PreferenceManager
import app.base.AppDependencies
import app.country.CountryRepository
import app.crypto2.BlankKeyCipher
import app.crypto2.KeyedCipher
import app.dispatch.DataHolder
import app.data.mapping.PreferenceCache
import app.dto.MyServiceResponse
import app.exception.AppExceptionFactory
import app.location.TaggedDelegate
import app.metrics.MetricsBridge
import app.metrics.MetricsCollector
import app.metrics.MetricsReporter
import app.model.AccountStatus
import app.model.PreferredLanguage
import app.navigation.Navigator
import app.prefs.PreferenceStore
import app.providers.ProviderHelpers
import app.service.catalog.ServiceState
import app.state.AnalyticsFactory
import app.state.AppModule
import heap.UiSettingsAdapter
import app.utils.ContextUtils
import app.wiring.DeferredTask
import com.selnenia.alfa.app.App
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.data.api.typeadapter.GenderTypeAdapter
import com.selnenia.alfa.data.api.typeadapter.PreferredLanguageTypeAdapter
import com.selnenia.alfa.data.api.typeadapter.SecondaryValueTypeAdapter
import com.selnenia.alfa.data.crashlytics.CrashlyticsHandler
import com.google.common.collect.ImmutableSet
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import repository.SettingsStore
import dataroaming.RoamingNetworkCheckUseCase
import altavia.AliasManager
import localization.LocalizationsFetcher
import app.network.AcceptLanguageInterceptor
import app.network.ApiUrls
import app.network.BundleApi
import network.CmsApiService
import app.network.EncryptingInterceptor
import app.network.LanguageHeaderInterceptor
import app.network.LanguageInterceptor
import app.network.RoamingApi
import network.ServiceApi
import app.network.SignedRequestInterceptor
import app.network.SslConfigurator
import app.network.TlsSocketFactory
import app.network.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import app.alfa.bindings.AppPreferences
import app.alfa.bindings.AuthResultHolder
import app.alfa.bindings.CategoryRepository
import app.alfa.bindings.DataRoamingRepository
import app.alfa.bindings.ItemRepository
import app.alfa.bindings.LinePermissionsRepository
import app.alfa.bindings.MessageRepository
import app.alfa.bindings.NotificationRepository
import app.alfa.bindings.ProfileRepository
import app.alfa.bindings.ServiceListRepository
import app.alfa.bindings.SettingsCache
import app.alfa.bindings.SettingsRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import usecase2.GetLinePermissionUseCase
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Takes the network, context and app modules and stores them unchanged in the public fields below,
 * where the builders in ModuleProvider read them.
 */
class AppComponent(
    networkModule: SslConfigurator,
    contextUtils: ContextUtils,
    contextProvider: TaggedDelegate,
    appModule: AppModule
) : AppComponentBase() {
    /**
     * Self-reference handed to Navigator, UiSettingsAdapter and every ModuleProvider, so each
     * builder reaches sibling bindings through it.
     */
    val component: AppComponent = this
    @JvmField
    val networkModule: SslConfigurator
    @JvmField
    val appModule: AppModule
    @JvmField
    val contextProvider: TaggedDelegate
    @JvmField
    val contextUtils: ContextUtils
    @JvmField
    val cacheClient: Provider<OkHttpClient>
    @JvmField
    val baseClient: Provider<OkHttpClient>
    @JvmField
    val preferenceStore: Provider<PreferenceStore>
    @JvmField
    val preferenceCache: Provider<PreferenceCache>
    @JvmField
    val encryptor: Provider<KeyedCipher>
    @JvmField
    val sessionManager: Provider<AppPreferences>
    @JvmField
    val sessionClient: Provider<OkHttpClient>
    @JvmField
    val authClient: Provider<OkHttpClient>
    @JvmField
    val gson: Provider<Gson>
    @JvmField
    val encryptedClient: Provider<OkHttpClient>
    @JvmField
    val retrofit: Provider<Retrofit>
    @JvmField
    val userApi: Provider<ServiceApi>
    @JvmField
    val analyticsHandler: Provider<AnalyticsHandler>
    @JvmField
    val crashlyticsHandler: Provider<CrashlyticsHandler>
    @JvmField
    val tokenClient: Provider<OkHttpClient>
    @JvmField
    val secondaryRetrofit: Provider<Retrofit>
    @JvmField
    val contentApi: Provider<CmsApiService>
    @JvmField
    val accountRepository: Provider<LinePermissionsRepository>
    @JvmField
    val userRepository: Provider<ProfileRepository>
    /**
     * A bare ModuleProvider with no caching wrapper, so every get() constructs a new
     * GetLinePermissionUseCase.
     */
    @JvmField
    val sessionTracker: ModuleProvider<GetLinePermissionUseCase>
    @JvmField
    val application: Provider<App>
    @JvmField
    val appConfig: Provider<AppExceptionFactory>
    @JvmField
    val analyticsTracker: Provider<SessionExpiryHandler>
    /**
     * Also a bare ModuleProvider, so each get() builds a new AliasManager; index 20 puts it behind
     * a Lazy, which keeps the first one per Dependencies instance.
     */
    @JvmField
    val applicationEnvironment: ModuleProvider<AliasManager>
    @JvmField
    val trackingDependencies: Provider<AppDependencies.Dependencies>
    @JvmField
    val cryptoProvider: Provider<BlankKeyCipher>
    @JvmField
    val itemDataSource: Provider<LocalizationsFetcher>
    @JvmField
    val storeRepository: Provider<AuthResultHolder>
    @JvmField
    val metricsCollector: Provider<MetricsCollector>
    @JvmField
    val metricsReporter: Provider<MetricsReporter>
    @JvmField
    val metricsBridge: Provider<MetricsBridge>
    @JvmField
    val reminderScheduler: Provider<ServiceState>
    @JvmField
    val configStore: Provider<CountryRepository>
    @JvmField
    val itemRepository: Provider<ItemRepository>
    @JvmField
    val feedRepository: Provider<SettingsCache>
    @JvmField
    val messageRepository: Provider<MessageRepository>
    @JvmField
    val profileApi: Provider<RoamingApi>
    /**
     * Index 38: the same RoamingApi interface as profileApi, but on a copy of the encrypted client
     * with a 7-second call timeout.
     */
    @JvmField
    val slowProfileApi: Provider<RoamingApi>
    @JvmField
    val dataRoamingRepository: Provider<DataRoamingRepository>
    @JvmField
    val notificationRepository: Provider<NotificationRepository>
    @JvmField
    val pushClient: Provider<OkHttpClient>
    @JvmField
    val listingRetrofit: Provider<Retrofit>
    @JvmField
    val listingApi: Provider<BundleApi>
    @JvmField
    val listingRepository: Provider<ServiceListRepository>
    @JvmField
    val searchRepository: Provider<SettingsRepository>
    @JvmField
    val pushRepository: Provider<CategoryRepository>

    /**
     * Static accessors for three providers; each returns the stored field itself, not a new
     * provider.
     */
    companion object {
        @JvmStatic
        fun getAppConfigProvider(c: AppComponent): Provider<AppExceptionFactory> { return c.appConfig }

        @JvmStatic
        fun getAnalyticsTrackerProvider(c: AppComponent): Provider<SessionExpiryHandler> { return c.analyticsTracker }

        @JvmStatic
        fun getSessionManagerProvider(c: AppComponent): Provider<AppPreferences> { return c.sessionManager }
    }

    /**
     * Navigator receives the whole component rather than single bindings.
     */
    override fun createNavigator(): Navigator { return Navigator(this.component) }

    /**
     * Four get() calls build or fetch instances now, while dataProvider and
     * getLinePermissionUseCase stay providers that App resolves later.
     */
    override fun injectApp(instance: App) {
        instance.okHttpClient = this.sessionClient.get()
        // DoubleCheck.provider memoizes userApi behind a lock, so every get() App makes returns
        // the first ServiceApi built through it.
        instance.dataProvider = DoubleCheck.provider(this.userApi)
        instance.session = this.sessionManager.get()
        instance.analyticsHandler = this.analyticsHandler.get()
        instance.crashlyticsHandler = this.crashlyticsHandler.get()
        // The bare provider is passed, so each get() on App's side yields a new use case.
        instance.getLinePermissionUseCase = this.sessionTracker
        // trackingDependencies builds index 20, whose Lazy members defer appConfig,
        // analyticsTracker, sessionManager and applicationEnvironment until they are first used.
        instance.dataHolder = this.trackingDependencies.get()
    }

    /**
     * Ignores all state and returns an empty Guava ImmutableSet; any attempt to add to it throws
     * UnsupportedOperationException.
     */
    override fun createEmptyImmutableList(): ImmutableSet<Boolean> {
        return ImmutableSet.of()
    }

    /**
     * UiSettingsAdapter gets the component so it can reach bindings itself.
     */
    override fun createDispatcher(): UiSettingsAdapter { return UiSettingsAdapter(4, this.component) }

    // Builds the binding that belongs to the given index
    class ModuleProvider<T>(val component: AppComponent, val index: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The index picks the branch and anything outside 0 to 45 throws AssertionError.
            // Dependencies are read from the component's fields at call time, so the wrapper on
            // each field decides whether a value is shared. T is erased, so an index that does not
            // match T fails only where the caller uses the value.
            return when (index) {
				0 -> {
					// Index 0, sessionClient: newBuilder copies baseClient's timeouts, cache,
					// connection specs and interceptors and shares its connection pool, so this
					// client differs only by what addCertificateInterceptor adds with
					// LanguageInterceptor.
					val client = component.baseClient.get()
					val session = component.sessionManager.get()
					val builder = client.newBuilder()
					SslConfigurator.addCertificateInterceptor(builder, LanguageInterceptor(session))
					builder.build() as T
				}
				1 -> {
					// Index 1, baseClient, starts from cacheClient (index 2) and inherits its
					// cache and 60-second call timeout; the 5-minute limits apply per connect,
					// write and read, while the call timeout still bounds the whole call, so a
					// call ends at 60 seconds first.
					val client = component.cacheClient.get()
					val builder = client.newBuilder()
					builder.connectTimeout(5, TimeUnit.MINUTES)
					builder.writeTimeout(5, TimeUnit.MINUTES)
					builder.readTimeout(5, TimeUnit.MINUTES)
					// API 21 gets its own wrapped TLS socket factory
					if (Build.VERSION.SDK_INT == 21) {
						try {
							// Passing a null KeyStore to init loads the platform's default trusted
							// CA set.
							val tlsTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
							tlsTrustManager.init(null as KeyStore?)
							// The trust manager given to sslSocketFactory comes from DeferredTask
							// through Kotlin's lazy and is cast to X509TrustManager; if the cast
							// or any earlier step throws, the catch leaves the builder's factory
							// as it was.
							val trustManager = lazy(DeferredTask(7, tlsTrustManager))
							val tlsSslContext = SSLContext.getInstance("TLS")
							// Null key managers mean no client certificate is offered; a null
							// SecureRandom lets the provider choose its default.
							tlsSslContext.init(null, tlsTrustManager.trustManagers, null)
							val tlsSocketFactory = tlsSslContext.socketFactory
							builder.sslSocketFactory(TlsSocketFactory(tlsSocketFactory), trustManager.value as X509TrustManager)
						}
						catch (exception: Exception) {
							// Keep the default socket factory
						}
					}
					val tlsConnectionSpecs = if (ApiUrls.wsiBaseUrl.startsWith("https:", false))
						listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1).build()) else
						listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
					builder.connectionSpecs(tlsConnectionSpecs)
					val interceptor = UserAgentInterceptor()
					// As a network interceptor it runs only for requests that reach the network,
					// not for responses served from the index 2 cache, and it sees each redirect
					// and retry separately.
					builder.addNetworkInterceptor(interceptor)
					builder.build() as T
				}
				// Index 2, cacheClient, is the root of all HTTP clients here and depends on no
				// other binding except the context.
				2 -> {
					val context = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(context)
					val builder = OkHttpClient.Builder()
					builder.callTimeout(60, TimeUnit.SECONDS)
					// 10L * 1024 * 1024 is 10,485,760 bytes; the Long literal keeps the product in
					// Long arithmetic.
					val cache = Cache(context.cacheDir, 10L * 1024 * 1024)
					builder.cache(cache)
					builder.build() as T
				}
				// Index 3, sessionManager: AppPreferences combines preferenceCache (index 4), the
				// cipher (index 6) and the default SharedPreferences, the same file that
				// PreferenceStore wraps in index 5.
				3 -> {
					val preferenceCache = component.preferenceCache.get()
					val encryptor = component.encryptor.get()
					val context = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					val preferences = PreferenceManager.getDefaultSharedPreferences(context)
					AppPreferences(preferenceCache, encryptor, preferences) as T
				}
				// Index 4 depends on index 5, so resolving preferenceCache also resolves
				// preferenceStore.
				4 -> {
					val preferenceStore = component.preferenceStore.get()
					PreferenceCache(preferenceStore) as T
				}
				5 -> {
					val context = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					val preferences = PreferenceManager.getDefaultSharedPreferences(context)
					PreferenceStore(preferences) as T
				}
				// Index 6 takes no arguments; whether instances are shared depends on how init
				// wraps it.
				6 -> {
					KeyedCipher() as T
				}
				7 -> {
					// Index 7, userApi: Retrofit generates a ServiceApi implementation on the
					// shared retrofit from index 8.
					val api = component.retrofit.get().create(ServiceApi::class.java)
					ContextUtils.ensureNotNull(api)
					api as T
				}
				// Index 8, retrofit: requests go through encryptedClient to wsiBaseUrl, and bodies
				// are converted with the shared Gson, so its Expose filter and type adapters apply
				// to every ServiceApi and RoamingApi payload. Retrofit's baseUrl throws
				// IllegalArgumentException if the URL's path does not end in a slash.
				8 -> {
					val client = component.encryptedClient.get()
					val gson = component.gson.get()
					val builder = Retrofit.Builder()
					builder.client(client)
					builder.baseUrl(ApiUrls.wsiBaseUrl)
					builder.addConverterFactory(GsonConverterFactory.create(gson))
					builder.addCallAdapterFactory(Gd.f_2())
					builder.build() as T
				}
				// Index 9, encryptedClient, starts from authClient (index 10) and keeps its
				// interceptors. EncryptingInterceptor gets a copy of the shared Gson with HTML
				// escaping off; with escaping on, characters such as <, >, & and = would be
				// written as Unicode escapes.
				9 -> {
					val networkModule = component.networkModule
					val client = component.authClient.get()
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					val gson = component.gson.get()
					val encryptor = component.encryptor.get()
					val requestGson = gson.newBuilder().disableHtmlEscaping().create()
					val builder = client.newBuilder()
					builder.addInterceptor(EncryptingInterceptor(requestGson, encryptor))
					// Certificate resource ids come from the network module passed to the
					// constructor.
					SslConfigurator.installTrustedCertificates(builder, application, networkModule.primaryCertificateResIds, networkModule.secondaryCertificateResIds)
					builder.build() as T
				}
				10 -> {
					// Index 10, authClient: the same pattern as index 0, with
					// LanguageHeaderInterceptor.
					val client = component.baseClient.get()
					val session = component.sessionManager.get()
					val builder = client.newBuilder()
					SslConfigurator.addCertificateInterceptor(builder, LanguageHeaderInterceptor(session))
					builder.build() as T
				}
				11 -> {
					// Index 11, gson, held by SingleCheck: only fields marked @Expose are read or
					// written, so an unmarked field keeps its default after parsing, and the three
					// adapters take over their types entirely.
					val builder = GsonBuilder()
					builder.excludeFieldsWithoutExposeAnnotation()
					builder.registerTypeAdapter(AccountStatus::class.java, GenderTypeAdapter())
					builder.registerTypeAdapter(PreferredLanguage::class.java, PreferredLanguageTypeAdapter())
					builder.registerTypeAdapter(MyServiceResponse.SecondaryDetails::class.java, SecondaryValueTypeAdapter())
					builder.create() as T
				}
				12 -> {
					// Index 12: AnalyticsFactory receives the app module and the unwrapped
					// application context.
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					AnalyticsFactory.create(component.appModule, application) as T
				}
				13 -> {
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					// Try each platform in turn and keep the first handler that can be created
					val handler = synchronized(CrashlyticsHandler) {
						// Locking on the CrashlyticsHandler object makes the check and the store
						// atomic, so concurrent first calls create at most one handler; once
						// instance is set, later calls skip creation.
						var instance = CrashlyticsHandler.instance
						if (instance == null) {
							instance = CrashlyticsHandler.create(application, "GMSCrashlyticsHandler", "gms", "Google")
							if (instance != null) {
								CrashlyticsHandler.instance = instance
							} else {
								instance = CrashlyticsHandler.create(application, "HMSCrashlyticsHandler", "hms", "Huawei")
								if (instance != null) {
									CrashlyticsHandler.instance = instance
								} else {
									// Fallback order is GMS, then HMS, then the empty handler.
									instance = CrashlyticsHandler.create(application, "EmptyCrashlyticsHandler", "[empty]", "Empty")
									if (instance == null) {
										// Reached only if all three create calls return null;
										// instance then stays null, so the next call retries all
										// three.
										throw IllegalStateException("CrashlyticsHandler could not find a proper platform to run the service on.")
									}
									CrashlyticsHandler.instance = instance
								}
							}
						}
						instance
					}
					handler as T
				}
				14 -> {
					// Index 14: the use case needs userRepository (index 15) and sessionManager.
					val profileRepository = component.userRepository.get()
					val session = component.sessionManager.get()
					GetLinePermissionUseCase(profileRepository, session) as T
				}
				// Index 15, userRepository: resolving it also resolves userApi, contentApi,
				// sessionManager, encryptor, gson and accountRepository (index 19), which itself
				// needs contentApi.
				15 -> {
					val serviceApi = component.userApi.get()
					val contentApi = component.contentApi.get()
					val sessionManager = component.sessionManager.get()
					val encryptor = component.encryptor.get()
					val gson = component.gson.get()
					val linePermissions = component.accountRepository.get()
					ProfileRepository(serviceApi, contentApi, sessionManager, encryptor, gson, linePermissions) as T
				}
				16 -> {
					// Index 16, contentApi, sits on secondaryRetrofit (index 17) rather than the
					// encrypting retrofit from index 8.
					val api = component.secondaryRetrofit.get().create(CmsApiService::class.java)
					ContextUtils.ensureNotNull(api)
					api as T
				}
				17 -> {
					// Index 17: the same converter and call adapter as index 8; only the client
					// (tokenClient, index 18) and base URL differ.
					val client = component.tokenClient.get()
					val gson = component.gson.get()
					val builder = Retrofit.Builder()
					builder.client(client)
					builder.baseUrl(ApiUrls.cmsApiUrl)
					builder.addConverterFactory(GsonConverterFactory.create(gson))
					builder.addCallAdapterFactory(Gd.f_2())
					builder.build() as T
				}
				18 -> {
					// Index 18, tokenClient: the same pattern as index 0, with
					// AcceptLanguageInterceptor.
					val client = component.baseClient.get()
					val session = component.sessionManager.get()
					val builder = client.newBuilder()
					SslConfigurator.addCertificateInterceptor(builder, AcceptLanguageInterceptor(session))
					builder.build() as T
				}
				19 -> {
					// Index 19: accountRepository needs only contentApi.
					val contentApi = component.contentApi.get()
					LinePermissionsRepository(contentApi) as T
				}
				20 -> {
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					// DoubleCheck.lazy gives a Lazy that builds on its first get() and returns
					// that value afterwards, so creating Dependencies resolves only the
					// application context at this point.
					val appConfig = DoubleCheck.lazy(component.appConfig)
					val analyticsTracker = DoubleCheck.lazy(component.analyticsTracker)
					// Generic types are erased, so this recast of the sessionManager provider does
					// no check at runtime.
					@Suppress("UNCHECKED_CAST") val sessionManager = DoubleCheck.lazy(component.sessionManager as Provider<SettingsStore>)
					val applicationEnvironment = DoubleCheck.lazy(component.applicationEnvironment)
					AppDependencies.Dependencies(application, appConfig, analyticsTracker, sessionManager, applicationEnvironment) as T
				}
				21 -> {
					// Index 21, appConfig, needs application (index 22).
					val app = component.application.get()
					val builder = GsonBuilder()
					// A separate Gson from index 11, with no Expose filter and snake_case names; a
					// field errorCode maps to the JSON key error_code.
					builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
					val gson = builder.create()
					AppExceptionFactory(app, gson) as T
				}
				22 -> {
					// Index 22: the application binding is the unwrapped context, cast to the
					// requested type.
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					application as T
				}
				23 -> {
					// Index 23, analyticsTracker: SessionExpiryHandler needs the session, the
					// context and analyticsHandler (index 12).
					val session = component.sessionManager.get()
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					val handler = component.analyticsHandler.get()
					SessionExpiryHandler(session, application, handler) as T
				}
				24 -> {
					// Index 24: unlike most branches, the context is used as provided, without
					// unwrap.
					val context = component.contextProvider.value as AppContext
					ContextUtils.ensureNotNull(context)
					AliasManager(context) as T
				}
				25 -> {
					// Index 25, cryptoProvider, is held by SingleCheck.
					BlankKeyCipher() as T
				}
				26 -> {
					// Index 26 builds LocalizationsFetcher on contentApi, held by DoubleCheck.
					val contentApi = component.contentApi.get()
					LocalizationsFetcher(contentApi) as T
				}
				27 -> {
					// Index 27 builds AuthResultHolder on userApi.
					val serviceApi = component.userApi.get()
					AuthResultHolder(serviceApi) as T
				}
				28 -> {
					// Index 28: metricsBridge needs metricsReporter (index 29), which needs
					// metricsCollector (index 30), so the first bridge request builds all three;
					// DoubleCheck keeps one of each.
					val reporter = component.metricsReporter.get()
					MetricsBridge(reporter) as T
				}
				29 -> {
					val collector = component.metricsCollector.get()
					MetricsReporter(collector) as T
				}
				30 -> {
					MetricsCollector() as T
				}
				31 -> {
					// Index 31: ServiceState takes no arguments.
					ServiceState() as T
				}
				32 -> {
					// Index 32: a fresh snake_case Gson, independent of index 11, goes with the
					// context into CountryRepository.
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					val builder = GsonBuilder()
					builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
					CountryRepository(application, builder.create()) as T
				}
				33 -> {
					// Index 33: ItemRepository uses userApi and the session.
					val serviceApi = component.userApi.get()
					val session = component.sessionManager.get()
					ItemRepository(serviceApi, session) as T
				}
				34 -> {
					// Index 34: SettingsCache uses contentApi only.
					val contentApi = component.contentApi.get()
					SettingsCache(contentApi) as T
				}
				35 -> {
					// Index 35: MessageRepository uses contentApi and the session.
					val contentApi = component.contentApi.get()
					val session = component.sessionManager.get()
					MessageRepository(contentApi, session) as T
				}
				36 -> {
					// Index 36: both RoamingApi variants, the session, gson, application and
					// encryptor come from other bindings, while RoamingNetworkCheckUseCase and
					// DataHolder are built here and shared with nothing else; the context is read
					// once for each of them.
					val context = component.contextProvider.value as AppContext
					ContextUtils.ensureNotNull(context)
					val networkCheck = RoamingNetworkCheckUseCase(context)
					val roamingApi = component.profileApi.get()
					val slowRoamingApi = component.slowProfileApi.get()
					val session = component.sessionManager.get()
					val holderContext = component.contextProvider.value as AppContext
					ContextUtils.ensureNotNull(holderContext)
					val gson = component.gson.get()
					val dataHolder = DataHolder(holderContext, gson)
					val app = component.application.get()
					val encryptor = component.encryptor.get()
					DataRoamingRepository(networkCheck, roamingApi, slowRoamingApi, session, dataHolder, app, encryptor) as T
				}
				37 -> {
					// Index 37, profileApi: RoamingApi on the shared retrofit, so it keeps the
					// client's 60-second call limit.
					val api = component.retrofit.get().create(RoamingApi::class.java)
					ContextUtils.ensureNotNull(api)
					api as T
				}
				38 -> {
					// Index 38 copies both retrofit and encryptedClient; the client copy's
					// 7-second call timeout replaces the inherited 60 seconds, covering everything
					// from connect to reading the body. Base URL, converter and call adapter come
					// from retrofit unchanged, and retrofit's own client is not altered.
					val retrofit = component.retrofit.get()
					val client = component.encryptedClient.get()
					val retrofitBuilder = retrofit.newBuilder()
					val clientBuilder = client.newBuilder()
					clientBuilder.callTimeout(7, TimeUnit.SECONDS)
					retrofitBuilder.client(clientBuilder.build())
					val api = retrofitBuilder.build().create(RoamingApi::class.java)
					ContextUtils.ensureNotNull(api)
					api as T
				}
				39 -> {
					// Index 39: NotificationRepository uses contentApi only.
					val contentApi = component.contentApi.get()
					NotificationRepository(contentApi) as T
				}
				40 -> {
					// Index 40, listingRepository: BundleApi from index 41, plus the session,
					// userRepository (index 15) and the cipher.
					val bundleApi = component.listingApi.get()
					val session = component.sessionManager.get()
					val profileRepository = component.userRepository.get()
					val encryptor = component.encryptor.get()
					ServiceListRepository(bundleApi, session, profileRepository, encryptor) as T
				}
				41 -> {
					// Index 41: BundleApi on listingRetrofit (index 42).
					val api = component.listingRetrofit.get().create(BundleApi::class.java)
					ContextUtils.ensureNotNull(api)
					api as T
				}
				42 -> {
					// Index 42: pushClient (index 43) pointed at mobileApiUrl, with the same
					// converter and call adapter as index 8.
					val client = component.pushClient.get()
					val gson = component.gson.get()
					val builder = Retrofit.Builder()
					builder.client(client)
					builder.baseUrl(ApiUrls.mobileApiUrl)
					builder.addConverterFactory(GsonConverterFactory.create(gson))
					builder.addCallAdapterFactory(Gd.f_2())
					builder.build() as T
				}
				43 -> {
					// Index 43: the same as index 9, except that SignedRequestInterceptor replaces
					// EncryptingInterceptor; both start from authClient.
					val networkModule = component.networkModule
					val client = component.authClient.get()
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					val gson = component.gson.get()
					val encryptor = component.encryptor.get()
					val requestGson = gson.newBuilder().disableHtmlEscaping().create()
					val builder = client.newBuilder()
					builder.addInterceptor(SignedRequestInterceptor(requestGson, encryptor))
					SslConfigurator.installTrustedCertificates(builder, application, networkModule.primaryCertificateResIds, networkModule.secondaryCertificateResIds)
					builder.build() as T
				}
				44 -> {
					// Index 44: SettingsRepository uses userApi only.
					val serviceApi = component.userApi.get()
					SettingsRepository(serviceApi) as T
				}
				45 -> {
					// Index 45: CategoryRepository uses contentApi and the unwrapped context.
					val contentApi = component.contentApi.get()
					val application = ContextUtils.unwrap(component.contextProvider.value as AppContext)
					ContextUtils.ensureNotNull(application)
					CategoryRepository(contentApi, application) as T
				}
				else -> throw AssertionError(index)
            }
        }
    }

    /**
     * Nothing is built here; each line only wraps a ModuleProvider, so the order need not follow
     * dependency order. SingleCheck caches the first result without locking, so concurrent first
     * calls may build twice but one value is kept, while DoubleCheck locks and builds once.
     */
    init {
        this.networkModule = networkModule
        this.appModule = appModule
        this.contextProvider = contextProvider
        this.contextUtils = contextUtils
        this.cacheClient = ProviderHelpers.wrapWithIndex(this, 2)
        this.baseClient = ProviderHelpers.wrapWithIndex(this, 1)
        this.preferenceStore = ProviderHelpers.wrapWithIndex(this, 5)
        this.preferenceCache = ProviderHelpers.wrapWithIndex(this, 4)
        this.encryptor = ProviderHelpers.wrapWithIndex(this, 6)
        this.sessionManager = ProviderHelpers.wrapWithIndex(this, 3)
        this.sessionClient = ProviderHelpers.wrapWithIndex(this, 0)
        this.authClient = ProviderHelpers.wrapWithIndex(this, 10)
        this.gson = SingleCheck.provider(ModuleProvider<Gson>(this, 11))
        this.encryptedClient = ProviderHelpers.wrapWithIndex(this, 9)
        this.retrofit = SingleCheck.provider(ModuleProvider<Retrofit>(this, 8))
        this.userApi = ProviderHelpers.wrapWithIndex(this, 7)
        this.analyticsHandler = ProviderHelpers.wrapWithIndex(this, 12)
        this.crashlyticsHandler = ProviderHelpers.wrapWithIndex(this, 13)
        this.tokenClient = ProviderHelpers.wrapWithIndex(this, 18)
        this.secondaryRetrofit = SingleCheck.provider(ModuleProvider<Retrofit>(this, 17))
        this.contentApi = ProviderHelpers.wrapWithIndex(this, 16)
        this.accountRepository = ProviderHelpers.wrapWithIndex(this, 19)
        this.userRepository = ProviderHelpers.wrapWithIndex(this, 15)
        // Left unwrapped, so App receives a provider that builds a new use case on every get().
        this.sessionTracker = ModuleProvider<GetLinePermissionUseCase>(this, 14)
        this.application = ProviderHelpers.wrapWithIndex(this, 22)
        this.appConfig = ProviderHelpers.wrapWithIndex(this, 21)
        this.analyticsTracker = ProviderHelpers.wrapWithIndex(this, 23)
        this.applicationEnvironment = ModuleProvider<AliasManager>(this, 24)
        this.trackingDependencies = ProviderHelpers.wrapWithIndex(this, 20)
        this.cryptoProvider = SingleCheck.provider(ModuleProvider<BlankKeyCipher>(this, 25))
        this.itemDataSource = DoubleCheck.provider(ModuleProvider<LocalizationsFetcher>(this, 26))
        this.storeRepository = DoubleCheck.provider(ModuleProvider<AuthResultHolder>(this, 27))
        this.metricsCollector = DoubleCheck.provider(ModuleProvider<MetricsCollector>(this, 30))
        this.metricsReporter = DoubleCheck.provider(ModuleProvider<MetricsReporter>(this, 29))
        this.metricsBridge = DoubleCheck.provider(ModuleProvider<MetricsBridge>(this, 28))
        this.reminderScheduler = DoubleCheck.provider(ModuleProvider<ServiceState>(this, 31))
        this.configStore = DoubleCheck.provider(ModuleProvider<CountryRepository>(this, 32))
        this.itemRepository = DoubleCheck.provider(ModuleProvider<ItemRepository>(this, 33))
        this.feedRepository = DoubleCheck.provider(ModuleProvider<SettingsCache>(this, 34))
        this.messageRepository = DoubleCheck.provider(ModuleProvider<MessageRepository>(this, 35))
        this.profileApi = DoubleCheck.provider(ModuleProvider<RoamingApi>(this, 37))
        this.slowProfileApi = DoubleCheck.provider(ModuleProvider<RoamingApi>(this, 38))
        this.dataRoamingRepository = DoubleCheck.provider(ModuleProvider<DataRoamingRepository>(this, 36))
        this.notificationRepository = DoubleCheck.provider(ModuleProvider<NotificationRepository>(this, 39))
        this.pushClient = DoubleCheck.provider(ModuleProvider<OkHttpClient>(this, 43))
        this.listingRetrofit = SingleCheck.provider(ModuleProvider<Retrofit>(this, 42))
        this.listingApi = DoubleCheck.provider(ModuleProvider<BundleApi>(this, 41))
        this.listingRepository = DoubleCheck.provider(ModuleProvider<ServiceListRepository>(this, 40))
        this.searchRepository = DoubleCheck.provider(ModuleProvider<SettingsRepository>(this, 44))
        this.pushRepository = DoubleCheck.provider(ModuleProvider<CategoryRepository>(this, 45))
    }
}

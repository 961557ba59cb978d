/*
 * Sets up process-wide services when the Android application starts. The @Inject fields are
 * lateinit and must be filled before onCreate reads them, or reading them throws. onCreate runs a
 * fixed sequence. It publishes the injected dependency holder through AppDependencies, sends
 * Timber errors to the crashlytics handler and initializes IntentFactory. It then configures
 * Fresco on the shared OkHttp client and finishes with OneSignal and the k1_2 calls.
 * attachBaseContext attaches the context returned by d() of an M_2 built from the base, and keeps
 * that M_2 so configuration changes call d() again.
 */
package com.selnenia.alfa.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import app.base.AppDependencies
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.data.crashlytics.CrashlyticsHandler
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.android.gms.internal.measurement.M_2
import com.onesignal.OneSignal
import com.onesignal.k1_2
import app.injection2.AppComponent
import app.injection2.AppContext
import usecase2.GetLinePermissionUseCase
import app.tracking.IntentFactory
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.network.ServiceApi
import app.navigation.NotificationOpenedHandler
import okhttp3.OkHttpClient
import repository.SettingsStore
import timber.log.Timber
import app.views.StringUtils

@SuppressLint("CheckResult")
class App : AppContext() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var dataProvider: Provider<ServiceApi>

    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var crashlyticsHandler: CrashlyticsHandler

    @Inject
    lateinit var getLinePermissionUseCase: AppComponent.ModuleProvider<GetLinePermissionUseCase>

    @Inject
    lateinit var dataHolder: AppDependencies.Dependencies

    /**
     * Passed to k1_2.e as the last step of onCreate.
     */
    private val lifecycleListener = StringUtils(0)

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its sibling
     * coroutines, and work runs on the Default dispatcher.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var contextWrapper: M_2? = null

    var appResources: Resources? = null

    /**
     * Returns appResources when something has assigned it, otherwise falls back to the
     * Application's own resources.
     */
    fun getCachedResources(): Resources {
        return appResources ?: resources
    }

    override fun attachBaseContext(base: Context) {
        val wrapper = M_2(base)
        // Stored so onConfigurationChanged can call d() on the same instance.
        contextWrapper = wrapper
        super.attachBaseContext(wrapper.d())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        contextWrapper?.d()
    }

    override fun onCreate() {
        super.onCreate()

        // Reads the injected dataHolder, so this needs injection to have happened already; an
        // unset lateinit field throws here.
        AppDependencies.setupWith(dataHolder)

        //Setup Crashlytics
        Timber.plant(object : Timber.Tree() {
            // Forwards only the message text, so tag, priority and throwable are dropped and stack
            // traces are not passed on.
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                crashlyticsHandler.log(message)
            }

            // Only Log.ERROR and higher priorities (ERROR, ASSERT) are logged.
            override fun isLoggable(tag: String?, priority: Int): Boolean {
                return priority >= Log.ERROR
            }
        })
        crashlyticsHandler.enableCollection()

        //Init Intent Factory
        kotlin.run {
            // Any Exception is swallowed so startup continues, and IntentFactory may then be left
            // uninitialized.
            try {
                IntentFactory.initialize(session, analyticsHandler)
            } catch (ignored: Exception) {
            }
        }

        //fresco
        val pipelineConfig = ImagePipelineConfig.Builder(this)
                .setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
                .setDownsampleMode(DownsampleMode.ALWAYS)
                .build()
        // Images are fetched through the injected OkHttpClient, so that client's configuration
        // applies to image requests.
        Fresco.initialize(this, pipelineConfig)

        //OneSignal

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID") // Initializes the OneSignal SDK
        OneSignal.initWithContext(this)
        // Opened notifications are handled with this application, the session store and the
        // use-case provider.
        OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(this, session, getLinePermissionUseCase))

        k1_2.a0()
        k1_2.V(session.getAppLanguage()) // Unique id of your user
        k1_2.X()
        k1_2.e(lifecycleListener)
    }

}

package app.injection2

import android.app.Application
import app.location.TaggedDelegate
import app.network.SslConfigurator
import app.state.AppModule
import app.utils.ContextUtils
import com.selnenia.alfa.app.App
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application class. It builds the app component on first use and injects the App
 * before the App's own onCreate body runs.
 */
abstract class AppContext : Application(), GeneratedComponentManager<AppComponent>, HasAndroidInjector {

    private var injected = false

    /**
     * The component's context binding holds this application.
     */
    val appComponent: AppComponent by lazy {
        AppComponent(SslConfigurator(), ContextUtils(), TaggedDelegate(0, this), AppModule())
    }

    /**
     * The injector that dagger-android's activities (com.selnenia.alfa.app.BaseActivity) ask for in
     * onCreate. Those activities declare no injected members, so it has nothing to set.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { }

    /** The activity components are built on this component. */
    override fun generatedComponent(): AppComponent = appComponent

    override fun onCreate() {
        // Injection runs once, even if onCreate is called again.
        if (!injected) {
            injected = true
            appComponent.injectApp(this as App)
        }
        super.onCreate()
    }
}

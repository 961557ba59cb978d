package app.injection2

import android.app.Application
import app.location.TaggedDelegate
import app.network.SslConfigurator
import app.state.AppModule
import app.utils.ContextUtils
import com.selnenia.alfa.app.App
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application class. It builds the app component on first use and injects the App
 * before the App's own onCreate body runs.
 */
abstract class AppContext : Application(), GeneratedComponentManager<AppComponent> {

    private var injected = false

    /**
     * The component's context binding holds this application.
     */
    val appComponent: AppComponent by lazy {
        AppComponent(SslConfigurator(), ContextUtils(), TaggedDelegate(0, this), AppModule())
    }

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

package app.services.ui

import androidx.navigation.NavOptionsBuilder
import com.selnenia.alfa.features.services.ServiceDetailsFragment

/**
 * The options ServiceBundleHandler opens the bundle info screen with: ServiceAliasNavigator's
 * builder branch (kind 0) in the form navOptions takes.
 */
class BundleInfoNavOptions(fragment: ServiceDetailsFragment, kind: Int) : (NavOptionsBuilder) -> Unit {
    private val navigator = ServiceAliasNavigator(fragment, kind)

    override fun invoke(builder: NavOptionsBuilder) {
        navigator(builder)
    }
}

/**
 * The options ServiceBundleHandler opens the PIN screen with: ServiceDetailsBinder's builder
 * branch (kind 1) in the form navOptions takes.
 */
class PinEntryNavOptions(fragment: ServiceDetailsFragment, kind: Int) : (NavOptionsBuilder) -> Unit {
    private val binder = ServiceDetailsBinder(fragment, kind)

    override fun invoke(builder: NavOptionsBuilder) {
        binder(builder)
    }
}

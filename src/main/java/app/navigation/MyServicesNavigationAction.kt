/*
 * Opens MyServicesActivity from a notification, through the host's getActivityIntent, then sends
 * the result.
 */
package app.navigation

import android.content.Intent
import app.navigation.DeepLinkRoute
import com.selnenia.alfa.features.services.MyServicesActivity

class MyServicesNavigationAction(private val data: DeepLinkRoute.ServicesRoute, private val host: NotificationOpenedHandler) : () -> Any {

    override fun invoke(): Any {
        // An empty alias is treated like null, so both fall back to the plain activity intent
        // without an alias.
        val alias = data.alias?.takeIf(String::isNotEmpty)
        return with(host) {
            when {
                (alias != null) -> getActivityIntent(MyServicesActivity.IntentFactory.createAliasIntent(app, alias))
                else -> getActivityIntent(Intent(app, MyServicesActivity::class.java))
            }.send()
        }
    }
}

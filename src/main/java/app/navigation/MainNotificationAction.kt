/*
 * Opens MainActivity from a notification by building a deep-link pending intent and sending it
 * right away. Whether the route has an id decides which of two destinations in the same graph it
 * opens.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.navigation.DeepLinkRoute
import com.selnenia.alfa.features.home.MainActivity

class MainNotificationAction(private val data: DeepLinkRoute.ShopAppsRoute, private val host: NotificationOpenedHandler) : () -> Any {

    override fun invoke(): Any {
        // A null id stays null and picks the first branch, which passes sectionToShow 3. Any other
        // id is passed on with an empty title and a null link.
        return data.id?.toLong().let { id ->
            when (id) {
                null -> NavDeepLinkBuilder(host.app).apply {
                    setComponentName(MainActivity::class.java)
                    setGraph(2131820551)
                    setDestination(2131363007)
                    setArguments(
                        bundleOf(
                            "sectionToShow" to 3
                        )
                    )
                }
                else -> NavDeepLinkBuilder(host.app).apply {
                    setComponentName(MainActivity::class.java)
                    setGraph(2131820551)
                    setDestination(2131361991)
                    setArguments(
                        bundleOf(
                            "id" to id,
                            "title" to "",
                            "link" to null
                        )
                    )
                }
            }.createPendingIntent()
        }.send()
    }
}

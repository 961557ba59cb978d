/*
 * Opens MainActivity at a destination chosen from a ShopAppsRoute by building a PendingIntent with
 * NavDeepLinkBuilder against nav_main and sending it at once; mainNavigation builds this launcher
 * and hands it to FlowHelper.awaitFlag.
 */
package com.selnenia.alfa.features.notifications

import android.app.PendingIntent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.navigation.DeepLinkRoute.ShopAppsRoute

internal class MainPendingIntentLauncher(
    private val result: ShopAppsRoute,
    private val scope: CoroutineScope,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // A non-null id opens the app details for that item; a null id falls back to the shop's deals section.
        val intentHelperId = result.id
        // Declared as a nullable var outside the let block because it is assigned inside the
        // lambda; Kotlin cannot smart-cast a captured, modified var, hence the copy into pending
        // below.
        var intent: PendingIntent? = null
        intentHelperId?.let { id ->
            val longId = id.toLong()

            // For an id of 42, the pending intent targets alfaAppDetailsActivity with arguments
            // id=42L, a title and a null link.
            intent = NavDeepLinkBuilder(activity)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.nav_main)
                .setDestination(R.id.alfaAppDetailsActivity)
                .setArguments(Bundle().apply {
                    this.putLong("id", longId)
                    this.putString("title", "")
                    this.putString("link", null)
                })
                .createPendingIntent()
        }

        val pending = intent
        if (pending != null) {
            pending.send()
        } else {
            // Reached only when the route has no id; this fallback targets shopFragment with
            // sectionToShow in its arguments.
            val exact = NavDeepLinkBuilder(activity)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.nav_main)
                .setDestination(R.id.shopFragment)
                .setArguments(Bundle().apply {
                    this.putInt("sectionToShow", 3) })
                .createPendingIntent()
            exact.send()
        }
    }
}

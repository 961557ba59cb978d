/*
 * Starts MyServicesActivity from the notifications fragment for a ServicesRoute, using an
 * alias-specific intent when the route carries an alias and a plain intent otherwise.
 */
package com.selnenia.alfa.features.notifications

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.features.services.MyServicesActivity
import kotlinx.coroutines.CoroutineScope
import app.navigation.DeepLinkRoute.ServicesRoute

internal class MyServicesLauncher(
    private val result: ServicesRoute,
    private val scope: CoroutineScope,
    private val fragment: NotificationsFragment,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        val aliasId = result.alias
        // Tracks whether the alias branch ran, so the plain intent is sent only when alias is null
        // and exactly one activity starts.
        var launched = false
        aliasId?.let {
            fragment.startActivity(MyServicesActivity.IntentFactory.createAliasIntent(activity, it))
            launched = true
        }
        if (!launched) {
            fragment.startActivity(Intent(activity, MyServicesActivity::class.java))
        }
    }
}

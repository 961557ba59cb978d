/*
 * Sends one of two notification navigations chosen by kind. Kind 0 opens MyDashboardActivity
 * through the host's activity intent. Every other kind sends a deep-link pending intent into
 * PayRechargeActivity.
 */
package app.navigation

import android.content.Intent
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.features.dashboard.MyDashboardActivity
import com.selnenia.alfa.features.recharge.PayRechargeActivity

/**
 * Host supplies the app context that both branches use to build their intent.
 */
class NavigationAction(private val host: NotificationOpenedHandler, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return with(host) {
                    getActivityIntent(Intent(app, MyDashboardActivity::class.java)).send()
                }
            }
            else -> {
                return NavDeepLinkBuilder(host.app).apply {
                    setComponentName(PayRechargeActivity::class.java)
                    setGraph(2131820556)
                    setDestination(2131362930)
                }.createPendingIntent().send()
            }
        }
    }
}

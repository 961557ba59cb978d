package app.navigation

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.selnenia.alfa.R
import com.selnenia.alfa.features.launch.RootActivity
import com.selnenia.alfa.notification.NotificationData
import app.injection2.AppComponent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import repository.SettingsStore
import usecase2.GetLinePermissionUseCase
import app.alfa.lambdas.ClickAction
import app.alfa.lambdas.ShopCallback
import app.callbacks.ActionDispatcher
import app.fleet.DeferredTask

/**
 * Opens the screen a tapped push notification leads to. The notification's additional data
 * carries the same type, id and service alias as an inbox entry, which [DeepLinkRoute.RouteFactory]
 * turns into a route; the route's action sends the pending intent.
 */
class NotificationOpenedHandler(
    val app: Application,
    val session: SettingsStore,
    val getLinePermissionUseCase: AppComponent.ModuleProvider<GetLinePermissionUseCase>
) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val data = result.notification.additionalData
        val route = DeepLinkRoute.RouteFactory.create(
            data?.optString("Type"),
            data?.optString("id")?.toLongOrNull(),
            data?.optString("Service_alias")
        )
        val action: (() -> Any?)? = when (route) {
            is DeepLinkRoute.DashboardRoute -> NavigationAction(this, 0)
            // The recharge routes open PayRechargeActivity where the inbox's handlers for them do.
            is DeepLinkRoute.AutoBillPayRoute -> RechargeNavigationAction(0, this)
            is DeepLinkRoute.PayRechargeRoute -> DeferredTask(1, this)
            is DeepLinkRoute.ScratchRechargeRoute -> NavigationAction(this, 1)
            is DeepLinkRoute.CreditCardRechargeRoute -> ActionDispatcher(1, this)
            is DeepLinkRoute.CreditTransferRoute -> DeferredNavigationAction(0, this)
            is DeepLinkRoute.DepositRechargeRoute -> ShopCallback(2, this)
            is DeepLinkRoute.PostpaidRechargeRoute -> ClickAction(1, this)
            is DeepLinkRoute.ShopAppsRoute -> MainNotificationAction(route, this)
            is DeepLinkRoute.ServicesRoute -> MyServicesNavigationAction(route, this)
            // A push of no known type is a message: RootActivity's PushFragment shows its title, body and image (launch URL).
            is DeepLinkRoute.GeneralRoute -> result.notification.let { n ->
                val message = NotificationData(n.title, n.body, n.launchURL, null, null)
                val open: () -> Any = {
                    NavDeepLinkBuilder(app).setComponentName(RootActivity::class.java).setGraph(R.navigation.nav_root)
                        .setDestination(R.id.pushFragment).setArguments(Bundle().apply { putParcelable("notificationData", message) })
                        .createPendingIntent().send()
                }
                open
            }
            else -> null
        }
        action?.invoke()
    }

    /** A pending intent that starts [intent] in a new task of the app. */
    fun getActivityIntent(
        intent: Intent,
        requestCode: Int = 0,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    ): PendingIntent =
        PendingIntent.getActivity(app, requestCode, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags)
}

/*
 * Receives a push through the handler OneSignal holds and reads the system notification it shows.
 * It then opens pushes of each Type through NotificationOpenedHandler and checks both the started
 * activity and its deep-link destination.
 */
package com.onesignal

import android.app.NotificationManager
import app.driver.AppDriver
import app.navigation.NotificationOpenedHandler
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.dashboard.MyDashboardActivity
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.MyServicesActivity
import com.selnenia.alfa.notification.NotificationService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes as OneSignal hands them to the app: received through the manifest's NotificationService,
 * opened through App's NotificationOpenedHandler. In OneSignal's package, whose hand-over members
 * are package-private.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        /**
         * Starts the backend once, before any push is handled.
         */
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    @Test fun aReceivedPushGoesThroughNotificationServiceAndShows() {
        // The handler OneSignal holds has to be the app's NotificationService, and the test then
        // calls it the way OneSignal would.
        val handler = OneSignal.remoteNotificationReceivedHandler
        assertTrue(handler is NotificationService)
        // The custom field carries the notification id as a JSON string, while title and alert
        // give the title and text of the notification that is shown.
        val payload = JSONObject().put("custom", JSONObject().put("i", "push-1").toString())
            .put("title", "Weekend offer").put("alert", "Double data all weekend")
        val push = OSNotification(payload)
        handler.remoteNotificationReceived(app, OSNotificationReceivedEvent(OSNotificationController(app, push, payload, false, true, System.currentTimeMillis()), push))
        // Lets the app's queued work finish before the notification manager is read.
        AppDriver.settle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // single fails unless exactly one notification was posted.
        assertEquals("Weekend offer", shown.single().extras.getCharSequence("android.title").toString())
    }

    /** Opens a push of this type (and id or alias) and gives the intent it started. */
    private fun open(type: String, id: String? = null, alias: String? = null): android.content.Intent {
        // putOpt skips null values, so id and Service_alias appear only when they are given.
        val data = JSONObject().put("Type", type).putOpt("id", id).putOpt("Service_alias", alias)
        val push = object : OSNotification() { override fun getAdditionalData() = data }
        NotificationOpenedHandler(app, app.session, app.getLinePermissionUseCase).notificationOpened(OSNotificationOpenedResult(push, null))
        // Takes the next started intent off Robolectric's queue, so each open reads only the
        // activity it just started.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The last id in Navigation's deep-link extra is the destination the started activity opens
     * on. It is null when the intent carries no such extra.
     */
    private fun android.content.Intent.destination() = getIntArrayExtra("android-support-nav:controller:deepLinkIds")?.last()

    @Test fun aPushOfEachRouteTypeOpensItsScreen() {
        assertEquals(MyDashboardActivity::class.java.name, open("Dashboard").component?.className)
        assertEquals(PayRechargeActivity::class.java.name, open("PayRecharge").component?.className)
        mapOf(
            "AutoBillPay" to R.id.pay_recharge, // the automatic bill payment above the menu; "ScratchRecharge" to R.id.recharge_wallet,
            "CreditCardRecharge" to R.id.recharge_payment_destination, "CreditTransfer" to R.id.recharge_deferred_destination,
            "DepositRecharge" to R.id.recharge_shop_destination, "PostpaidRecharge" to R.id.recharge_notification_destination
        ).forEach { (type, destination) ->
            val intent = open(type)
            // The push type is used as the assertion message, so a failure names the type.
            assertEquals(type, PayRechargeActivity::class.java.name, intent.component?.className)
            assertEquals(type, destination, intent.destination())
        }
        // A Services push passes its alias through to MyServicesActivity as service_alias.
        val services = open("Services", alias = "NEWS")
        assertEquals(MyServicesActivity::class.java.name, services.component?.className)
        assertEquals("NEWS", services.getStringExtra("service_alias"))
        // With an id, ShopApps opens the app details inside MainActivity. Without one, it opens
        // the shop list.
        assertEquals(R.id.alfaAppDetailsActivity, open("ShopApps", id = "1").also { assertEquals(MainActivity::class.java.name, it.component?.className) }.destination())
        assertEquals(R.id.shopFragment, open("ShopApps").destination())
    }
}

package com.selnenia.alfa.features.recharge

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selnenia.alfa.app.App
import app.driver.AppDriver
import app.navigation.NotificationOpenedHandler
import app.navigation.RechargeNavigationAction
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Automatic bill payment (A10): the autobillpay push opens its screen above the pay and recharge menu. */
@RunWith(RobolectricTestRunner::class)
class AutomaticBillPaymentTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    @Test fun theAutoBillPayRouteOpensTheScreenAboveTheMenu() {
        val password = AppDriver.backendState().getAsJsonArray("subscribers").map { it.asJsonObject }
            .first { it.get("MobileNumber").asString == "71987654" }.get("Password").asString
        AppDriver.signIn("71987654", password)
        val app = RuntimeEnvironment.getApplication() as App
        // the push's autobillpay route (NotificationOpenedHandler's action for it)
        RechargeNavigationAction(0, NotificationOpenedHandler(app, app.session, app.getLinePermissionUseCase)).invoke()
        val a = Robolectric.buildActivity(PayRechargeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppDriver.settle()
        val host = a.supportFragmentManager.findFragmentById(R.id.navReceive) as NavHostFragment
        assertEquals(R.id.pay_recharge, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AutomaticBillPaymentFragment)
        // the line's answer arrived: the screen's content (its loading layout's child) shows, with Accept and Skip
        assertEquals(View.VISIBLE, (a.findViewById<View>(R.id.contentView).parent.parent as View).visibility)
        a.findViewById<View>(R.id.btnSkip).performClick()
        AppDriver.settle()
        assertEquals(R.id.recharge_fragment, host.navController.currentDestination?.id)
    }
}

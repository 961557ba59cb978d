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
import org.junit.Assert.assertFalse
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import stubs.backend.PaymentGateway
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Automatic bill payment (A10): the autobillpay push opens its screen above the pay and recharge menu; Accept asks for a card token. */
@RunWith(RobolectricTestRunner::class)
class AutomaticBillPaymentTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** Signs in as the postpaid line and opens the screen by the push's autobillpay route. */
    private fun open(): Pair<PayRechargeActivity, NavHostFragment> {
        val password = AppDriver.backendState().getAsJsonArray("subscribers").map { it.asJsonObject }
            .first { it.get("MobileNumber").asString == "71987654" }.get("Password").asString
        AppDriver.signIn("71987654", password)
        val app = RuntimeEnvironment.getApplication() as App
        // the push's autobillpay route (NotificationOpenedHandler's action for it)
        RechargeNavigationAction(0, NotificationOpenedHandler(app, app.session, app.getLinePermissionUseCase)).invoke()
        val a = Robolectric.buildActivity(PayRechargeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppDriver.settle()
        return a to (a.supportFragmentManager.findFragmentById(R.id.navReceive) as NavHostFragment)
    }

    @Test fun theAutoBillPayRouteOpensTheScreenAboveTheMenu() {
        val (a, host) = open()
        assertEquals(R.id.pay_recharge, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AutomaticBillPaymentFragment)
        // the line's answer arrived: the screen's content (its loading layout's child) shows, with Accept and Skip
        assertEquals(View.VISIBLE, (a.findViewById<View>(R.id.contentView).parent.parent as View).visibility)
        a.findViewById<View>(R.id.btnSkip).performClick()
        AppDriver.settle()
        assertEquals(R.id.recharge_fragment, host.navController.currentDestination?.id)
    }

    @Test fun acceptAsksForACardTokenAndTheGatewayAnswersNotPaid() {
        val (a, host) = open()
        val line = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("71987654")
        // a line without a card token: Accept's confirmation needs the terms; Confirm without them sends nothing
        a.findViewById<View>(R.id.btnAccept).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.settle()
        assertTrue(dialog.isShowing)
        assertFalse(line.has("TokenRequest"))
        dialog.findViewById<View>(R.id.rb_terms).performClick()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.settle()
        // ValidateToken's reference opens the gateway's AutoOnlinePay page, which answers not paid: no token is registered
        assertEquals(R.id.paymentWebViewFragment, host.navController.currentDestination?.id)
        assertTrue(line.has("TokenRequest"))
        assertTrue(AppDriver.browse(a.window.decorView))
        AppDriver.settle()
        assertEquals("The card payment was not completed",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(line.has("AutoPayToken"))
    }

    @Test fun aPaidTokenRequestRegistersTheCardAndAcceptThenChangesIt() {
        val (a, _) = open()
        val line = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("71987654")
        a.findViewById<View>(R.id.btnAccept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb_terms).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.settle()
        // this test's own approval of the request: the gateway registers the card as the line's token
        PaymentGateway.approve(AppDriver.backendState(), line.get("TokenRequest").asString)
        assertTrue(AppDriver.browse(a.window.decorView))
        assertTrue(line.has("AutoPayToken"))
        // the next load finds the token active: Accept now asks to change the automatic payment
        open().first.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(a.getString(2132017239), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text).text.toString())
        line.remove("AutoPayToken")
    }
}

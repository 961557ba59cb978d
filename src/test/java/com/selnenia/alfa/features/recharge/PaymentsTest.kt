/*
 * Robolectric tests of the postpaid payments reached from the pay and recharge menu: paying a
 * bill, a deposit or credit limit increase, and a down payment, each driven up to the card
 * gateway's web page. The tests read and change the backend's JSON state directly.
 * PaymentGateway.approve marks a pending transaction paid before AppDriver.browse follows the
 * gateway page. The finally blocks then strip those marks, so later tests start from the same
 * state. Small helpers find views by id, tap and settle, pick radio options and read all the text
 * of the latest dialog.
 */
package com.selnenia.alfa.features.recharge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.gson.JsonObject
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.ui.blocks.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.PaymentGateway

/** The postpaid payments of the pay and recharge menu through the card gateway: pay my bill, a deposit, a down payment. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * A getter, so each use reads AppDriver's current backend state rather than one captured when
     * the test object is built.
     */
    private val state: JsonObject get() = AppDriver.backendState()
    /**
     * Returns the line's JSON object itself, so the test's removals change the state the app
     * reads.
     */
    private fun line(number: String) = state.getAsJsonObject("lines").getAsJsonObject(number)

    /** Signs in and opens the pay and recharge menu from the bottom bar's Wallet tab. */
    private fun menu(number: String): Activity {
        // The password comes from the stub's subscribers; first throws if the number is not
        // listed.
        val password = state.getAsJsonArray("subscribers").map { it.asJsonObject }.first { it.get("MobileNumber").asString == number }.get("Password").asString
        val main = AppDriver.signIn(number, password) as MainActivity
        main.findViewById<View>(R.id.walletFragment).performClick()
        AppDriver.settle()
        // Tapping Wallet only records an intent; the test builds PayRechargeActivity from it and
        // settles again after setup.
        return Robolectric.buildActivity(PayRechargeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { AppDriver.settle() }
    }

    private fun nav(a: Activity): NavController =
        ((a as PayRechargeActivity).supportFragmentManager.findFragmentById(R.id.navReceive) as NavHostFragment).navController

    /**
     * Every tap settles, so the navigation or dialog it triggers is in place before the next
     * assertion.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); AppDriver.settle() }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Joins the text of every TextView in the latest dialog's window, one per line, hidden ones
     * included, so a check can match title, message or buttons alike.
     */
    private fun dialogText(): String = StringBuilder().also { texts(ShadowDialog.getLatestDialog().window!!.decorView, it) }.toString()

    private fun texts(v: View, out: StringBuilder) {
        if (v is TextView) out.append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    /** Pay my bill up to the gateway's page: the open amount, the terms, Pay and Yes. */
    private fun toTheBillGateway(): Activity {
        val a = menu("71987654")
        tap(a, R.id.card1)
        assertEquals(R.id.payMyBillFragment, nav(a).currentDestination?.id)
        // The open amount is expected to contain 60.1, taken from the stub line's unpaid bills.
        assertTrue(text(a, R.id.redeemNow), text(a, R.id.redeemNow).contains("60.1"))
        tap(a, R.id.transactionSelector)
        tap(a, R.id.transactionFees)
        // The format is filled with a "|" in the amount's place and split on it, giving the text
        // before and after the amount. If the format dropped that argument, split would give one
        // part and the destructuring would throw.
        val (before, after) = a.getString(R.string.confirmation_dialog_body_format, "Amount", "|", "your account").split("|")
        assertTrue(dialogText(), dialogText().contains(before) && dialogText().contains(after)) // the CMS's words, not the fallbacks
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppDriver.settle()
        assertEquals(R.id.paymentWebViewFragment, nav(a).currentDestination?.id)
        return a
    }

    /**
     * A bill counts as settled once it carries a Paid key.
     */
    private fun unpaid(number: String) = line(number).getAsJsonArray("Bills").count { !it.asJsonObject.has("Paid") }

    @Test fun theGatewayAnswersNotPaidAndTheBillStaysDue() {
        val a = toTheBillGateway()
        // Nothing approved the transaction, so the gateway page answers not paid.
        assertTrue(AppDriver.browse(a.window.decorView))
        AppDriver.settle()
        assertTrue(dialogText(), dialogText().contains("The card payment was not completed"))
        // Both bills stay due and the pending payment stays recorded.
        assertEquals(2, unpaid("71987654"))
        assertTrue(line("71987654").has("PendingPayment"))
        yes() // OK: back to the menu
        assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
    }

    @Test fun aBillThatTheGatewayPaidIsSettledAndTheNextLoadShowsNothingDue() {
        // The bills array is kept so the finally can strip every Paid mark and leave the shared
        // state as it was.
        val bills = line("71987654").getAsJsonArray("Bills")
        try {
            val a = toTheBillGateway()
            // Approving the pending transaction before browse makes the gateway answer paid.
            PaymentGateway.approve(state, line("71987654").getAsJsonObject("PendingPayment").get("TransactionID").asString)
            AppDriver.browse(a.window.decorView)
            AppDriver.settle()
            assertEquals(0, unpaid("71987654"))
            val again = menu("71987654")
            tap(again, R.id.card1)
            // With nothing due, the fees button is disabled.
            assertFalse(again.findViewById<View>(R.id.transactionFees).isEnabled)
            assertTrue(text(again, R.id.generalAppendix), text(again, R.id.generalAppendix).contains("Nothing is due"))
        } finally { bills.forEach { it.asJsonObject.remove("Paid") } }
    }

    private fun type(a: Activity, id: Int, text: String) { a.findViewById<TextInputLayout>(id).editText!!.setText(text) }

    /** The radio option with this title (the screens' payment options from GetPostpaidPaymentList). */
    private fun options(a: Activity, group: Int): List<String> = a.findViewById<ViewGroup>(group).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as RadioButton).text.toString() } }
    /**
     * Clicks the first child whose text equals title. first throws if none matches, and any child
     * that is not a RadioButton fails the cast.
     */
    private fun pick(a: Activity, group: Int, title: String) {
        a.findViewById<ViewGroup>(group).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { (it as RadioButton).text == title }.performClick() }
        AppDriver.settle()
    }

    /**
     * Confirms the latest dialog with its positive button and settles.
     */
    private fun yes() { ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick(); AppDriver.settle() }

    @Test fun aDepositIsCheckedAndOnceTheGatewayPaidItIsNoLongerListed() {
        // The finally removes PaidProducts so the credit limit increase is listed again for other
        // tests.
        try { // 71333222: nothing due, so the deposit's pay button opens
            val a = menu("71333222")
            tap(a, R.id.card3)
            assertEquals(listOf("Deposit", "Credit limit increase"), options(a, R.id.cardTypeGroup))
            // Saving with no option chosen shows no_card_saved.
            tap(a, R.id.saveButton)
            assertTrue(dialogText(), dialogText().contains(a.getString(R.string.no_card_saved)))
            pick(a, R.id.cardTypeGroup, "Credit limit increase")
            type(a, R.id.amountInput, "5")
            tap(a, R.id.saveButton)
            // An amount of 5 is refused; the message is formatted with 20 as the minimum.
            assertTrue(dialogText(), dialogText().contains(a.getString(R.string.amount_below_limit, 20L)))
            type(a, R.id.amountInput, "50")
            tap(a, R.id.saveCardCheckBox)
            tap(a, R.id.saveButton)
            yes()
            assertEquals(R.id.paymentWebViewFragment, nav(a).currentDestination?.id)
            // The approval must come before browse, or the gateway answers not paid.
            PaymentGateway.approve(state, line("71333222").getAsJsonObject("PendingPayment").get("TransactionID").asString)
            AppDriver.browse(a.window.decorView)
            AppDriver.settle()
            // The server records the paid product's code, and the next load lists only Deposit.
            assertEquals("[\"Credit_Limit_Increase\"]", line("71333222").get("PaidProducts").toString())
            val again = menu("71333222")
            tap(again, R.id.card3)
            assertEquals(listOf("Deposit"), options(again, R.id.cardTypeGroup))
        } finally { line("71333222").remove("PaidProducts") }
    }

    @Test fun aDepositWithCentsGoesToTheGatewayAsTyped() {
        val a = menu("71333222")
        tap(a, R.id.card3)
        pick(a, R.id.cardTypeGroup, "Credit limit increase")
        type(a, R.id.amountInput, "50.5")
        tap(a, R.id.saveCardCheckBox)
        tap(a, R.id.saveButton)
        assertTrue(dialogText(), dialogText().contains("50.5"))
        yes()
        assertEquals(R.id.paymentWebViewFragment, nav(a).currentDestination?.id)
        // The delta is 0.0, so the pending amount must be exactly 50.5 as typed, with the cents
        // kept.
        assertEquals(50.5, line("71333222").getAsJsonObject("PendingPayment").get("Amount").asDouble, 0.0)
    }

    @Test fun aPrepaidLineSeesTheServersRefusalOnTheDepositScreen() {
        val a = menu("70123456")
        tap(a, R.id.card3)
        // Instead of the form, the screen's LoadingLayout shows the server's refusal text with a
        // retry button.
        val shown = (a.findViewById<View>(R.id.loading) as LoadingLayout).loadingView
        assertTrue(shown.textView.isShown && shown.button.isShown)
        assertEquals("This is not a postpaid line", shown.textView.text.toString())
        assertEquals(a.getString(R.string.retry), shown.button.text.toString())
        nav(a).popBackStack(); AppDriver.settle() // leaves the screen: its balance observer is one instance for all deposit screens
    }

    @Test fun aDownPaymentIsCheckedAndTheUnpaidGatewayRecordsNothing() {
        val a = menu("71987654")
        tap(a, R.id.card5)
        assertEquals(R.id.payDownPaymentFragment, nav(a).currentDestination?.id)
        tap(a, R.id.btnPayDown)
        // Paying with no option chosen shows the no-amount error.
        assertTrue(dialogText(), dialogText().contains(a.getString(R.string.payment_error_view_noamount)))
        pick(a, R.id.paymentOptionsGroup, "Phone down payment")
        type(a, R.id.amountTextLayout, "40")
        tap(a, R.id.btnPayDown)
        // 40 is refused; the expected message is formatted with 50.
        assertTrue(dialogText(), dialogText().contains(a.getString(2132017734, 50L)))
        type(a, R.id.amountTextLayout, "60")
        tap(a, R.id.radioButton_usd) // in dollars: the server checks the amount against the option's limits
        tap(a, R.id.confirmCheckBox)
        tap(a, R.id.btnPayDown)
        yes()
        assertEquals(R.id.paymentWebViewFragment, nav(a).currentDestination?.id)
        assertTrue(AppDriver.browse(a.window.decorView))
        AppDriver.settle()
        assertTrue(dialogText(), dialogText().contains("The card payment was not completed"))
        // The unpaid gateway leaves the pending payment with product code DWN and records no paid
        // product.
        assertEquals("DWN", line("71987654").getAsJsonObject("PendingPayment").get("ProductCode").asString)
        assertFalse(line("71987654").has("PaidProducts"))
    }
}

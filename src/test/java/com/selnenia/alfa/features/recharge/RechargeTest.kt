/*
 * Robolectric tests that drive the pay and recharge screens from sign-in to the server's answer,
 * against a stub backend whose state is a JsonObject the tests read and change in place. `menu`
 * signs in, taps the Wallet tab and builds the activity that tap started. Each step then goes
 * through `type` or `tap`, which settle after acting. Checks read the nav controller's
 * destination, the latest dialog's texts, or balances in the backend state. The backend is started
 * once per class, so every test that changes balances, used cards or bills puts them back in
 * `finally`.
 */
package com.selnenia.alfa.features.recharge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import app.navigation.NotificationOpenedHandler
import app.fleet.DeferredTask
import com.selnenia.alfa.app.App
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.PaymentGateway

/** Pay and recharge from the Wallet tab: the menu, scratch card, credit transfer, recharge from postpaid, card recharge through the gateway. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    companion object {
        /**
         * Runs once for the whole class, not before each test, so what one test leaves in the
         * backend state is what the next one finds.
         */
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * A getter, so each access fetches `AppDriver.backendState()` again instead of holding a
     * reference from the first call.
     */
    private val state: JsonObject get() = AppDriver.backendState()
    private fun line(number: String) = state.getAsJsonObject("lines").getAsJsonObject(number)
    private fun balance(number: String) = line(number).get("Balance").asDouble

    /** Balances put back after a test, so that the other tests find the seeded ones. */
    private fun keepingBalances(vararg numbers: String, body: () -> Unit) {
        // Snapshots the balances before `body` runs. A number passed twice keeps a single entry.
        val before = numbers.associateWith { balance(it) }
        // The balances are written back even when an assertion in `body` throws. This overwrites
        // whatever the test left, and only for the numbers passed in.
        try { body() } finally { before.forEach { (n, b) -> line(n).addProperty("Balance", b) } }
    }

    /** Signs in (with the password the server holds now: other tests change it) and taps the bottom bar's Wallet tab, which opens the pay and recharge menu. */
    private fun menu(number: String): Activity {
        // `first` throws if no subscriber in the state has this number.
        val password = state.getAsJsonArray("subscribers").map { it.asJsonObject }.first { it.get("MobileNumber").asString == number }.get("Password").asString
        val main = AppDriver.signIn(number, password) as MainActivity
        main.findViewById<View>(R.id.walletFragment).performClick()
        AppDriver.settle()
        // Robolectric records the Wallet tab's intent but does not launch it. The test checks the
        // intent's target class, then builds that activity itself from the same intent.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PayRechargeActivity::class.java.name, next.component?.className)
        // `setup` takes the activity to resumed. The settle afterwards lets its first loads finish
        // before any destination or view is read.
        return Robolectric.buildActivity(PayRechargeActivity::class.java, next).setup().get().also { AppDriver.settle() }
    }

    /**
     * The casts hold only for a `PayRechargeActivity` whose nav host sits in `navReceive`.
     */
    private fun nav(a: Activity): NavController =
        ((a as PayRechargeActivity).supportFragmentManager.findFragmentById(R.id.navReceive) as NavHostFragment).navController

    /**
     * Settling after each input lets the screen react before the next step. `editText!!` fails on
     * a layout without an edit text.
     */
    private fun type(a: Activity, id: Int, text: String) { a.findViewById<TextInputLayout>(id).editText!!.setText(text); AppDriver.settle() }

    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); AppDriver.settle() }

    /** Every text of the dialog shown last. */
    private fun dialogText(): String = StringBuilder().also { texts(ShadowDialog.getLatestDialog().window!!.decorView, it) }.toString()

    /**
     * Walks the views depth first and appends each TextView's text on its own line, in child
     * order, whether shown or not.
     */
    private fun texts(v: View, out: StringBuilder) {
        if (v is TextView) out.append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    @Test fun walletTabAndPushRouteOpenTheMenuWithThePrepaidLinesCategories() {
        val a = menu("70123456")
        assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
        // prepaid: no pay bill (1), down payment (5) or recharge from postpaid (6)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7).map { a.findViewById<View>(it).visibility })
        // a push's recharge route: the deep link into the recharge graph opens the same menu
        val app = RuntimeEnvironment.getApplication() as App
        // Runs the push-opened handling directly. The activity it starts is then read off the
        // application's shadow and built like the Wallet one.
        DeferredTask(1, NotificationOpenedHandler(app, app.session, app.getLinePermissionUseCase)).invoke()
        val pushed = Robolectric.buildActivity(PayRechargeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppDriver.settle()
        assertEquals(R.id.recharge_fragment, nav(pushed).currentDestination?.id)
    }

    /**
     * Both the balance (through `keepingBalances`) and the first seeded card's `Used` flag are
     * restored, so the card can be redeemed again by later tests.
     */
    @Test fun aScratchCardRechargesTheLineOnceThenItsCodeIsRefused() = keepingBalances("70123456") {
        val card = state.getAsJsonArray("scratchCards")[0].asJsonObject
        try {
            val a = menu("70123456")
            tap(a, R.id.card4)
            assertEquals(R.id.scratchCardPayRechargeFragment, nav(a).currentDestination?.id)
            type(a, R.id.prepaidNumberLayout, "70123456")
            type(a, R.id.reenterPrepaidNumberLayout, "70123456")
            type(a, R.id.rechargeCodeLayout, "11112222333344")
            // Read just before submitting, so the expected balance after the recharge is this
            // value plus 7.58.
            val before = balance("70123456")
            tap(a, R.id.submitButton)
            // The dialog text is passed as the failure message, so a failing run shows what the
            // dialog said.
            assertTrue(dialogText(), dialogText().contains("Recharged $ 7.58"))
            assertEquals(before + 7.58, balance("70123456"), 0.001)
            // Submits the same code a second time. The unchanged balance shows that the refusal
            // credits nothing.
            tap(a, R.id.submitButton)
            assertTrue(dialogText(), dialogText().contains("This card was already used"))
            assertEquals(before + 7.58, balance("70123456"), 0.001)
        } finally { card.addProperty("Used", false) }
    }

    @Test fun creditTransferMovesCreditAfterThePinAndAWrongPinIsRefused() = keepingBalances("70123456", "76555444") {
        val a = menu("70123456")
        tap(a, R.id.card7)
        // Selects position 2 of the amount spinner. The transfer asserted below moves 2 from one
        // line to the other.
        a.findViewById<Spinner>(R.id.amountSpinner).setSelection(2)
        type(a, R.id.numberLayout, "76555444")
        type(a, R.id.confirmNumberLayout, "76555444")
        tap(a, R.id.submitButton)
        assertEquals(R.id.creditTransferVerificationFragment, nav(a).currentDestination?.id)
        // Both balances are read after the number step and before any PIN, so the wrong PIN's
        // check compares against the state at the PIN step.
        val from = balance("70123456")
        val to = balance("76555444")
        type(a, R.id.pinLayout, "9999")
        tap(a, R.id.confirmButton)
        assertTrue(dialogText(), dialogText().contains("Wrong PIN code"))
        assertEquals(from, balance("70123456"), 0.001)
        // Closes the refusal dialog before the second attempt, so the next `dialogText` reads the
        // answer to the right PIN.
        ShadowDialog.getLatestDialog().dismiss()
        type(a, R.id.pinLayout, "4321")
        tap(a, R.id.confirmButton)
        assertTrue(dialogText(), dialogText().contains("Credit transferred"))
        assertEquals(from - 2, balance("70123456"), 0.001)
        assertEquals(to + 2, balance("76555444"), 0.001)
        // the result's Cancel leaves the PIN step for the menu (RechargeNavigationAction 5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelButton).performClick(); AppDriver.settle()
        assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
    }

    @Test fun aPostpaidLineRechargesAPrepaidNumberWithItsPin() = keepingBalances("70123456") {
        val bills = line("71987654").getAsJsonArray("Bills")
        // The successful recharge appends one bill to the postpaid line. The `finally` trims the
        // array back to this count.
        val billCount = bills.size()
        try {
            val a = menu("71987654")
            tap(a, R.id.card6)
            type(a, R.id.prepaidNumberLayout, "70123456")
            type(a, R.id.reenterPrepaidNumberLayout, "70123456")
            AppDriver.settle()
            // Picks position 1 of the postpaid line's number spinner after the prepaid number is
            // entered.
            a.findViewById<Spinner>(R.id.phoneNumberSpinner).setSelection(1)
            tap(a, R.id.submitButton)
            assertEquals(R.id.fromPostpaidPayRechargeVerificationFragment, nav(a).currentDestination?.id)
            // Closes the dialog shown on reaching the verification step, so that back navigation
            // acts on the screen.
            ShadowDialog.getLatestDialog().dismiss()
            a.onBackPressed(); AppDriver.settle() // back stays on the number step: the PIN's answer is not handled again
            assertEquals(R.id.from_postpaid_pay_recharge_phone_number, nav(a).currentDestination?.id)
            // After going back, the form is filled and submitted again to reach the PIN step a
            // second time.
            type(a, R.id.prepaidNumberLayout, "70123456")
            type(a, R.id.reenterPrepaidNumberLayout, "70123456")
            AppDriver.settle()
            a.findViewById<Spinner>(R.id.phoneNumberSpinner).setSelection(1)
            tap(a, R.id.submitButton)
            val before = balance("70123456")
            type(a, R.id.inputLayout, "9999") // a wrong PIN: the server's refusal shows, nothing moves
            tap(a, R.id.actionButton)
            assertTrue(dialogText(), dialogText().contains("Wrong PIN code"))
            assertEquals(before, balance("70123456"), 0.001)
            ShadowDialog.getLatestDialog().dismiss()
            type(a, R.id.inputLayout, "1111")
            tap(a, R.id.actionButton)
            assertEquals(before + 7.58, balance("70123456"), 0.001)
            // Checked on the live array from `bills`, since `line` reads the same state the server
            // changed.
            assertEquals(billCount + 1, bills.size())
            // the survey's question (CallbackDispatcher 21, LambdaDispatcher 19); its Confirm opens the survey over the menu
            assertTrue(dialogText(), dialogText().contains(a.getString(R.string.progress_payment)))
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick(); AppDriver.settle()
            assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
            // The survey opens as a started activity whose data is the survey URL held in the
            // backend state.
            assertEquals(state.getAsJsonObject("survey").get("Url").asString, shadowOf(a).nextStartedActivity.dataString)
        } finally { while (bills.size() > billCount) bills.remove(bills.size() - 1) }
    }

    /**
     * An empty submit sets `required_field` on the first number field. Numbers that differ by one
     * digit set `phone_numbers_mismatch` on the second field. Neither error leaves the number
     * step.
     */
    @Test fun theCardRechargesNumberStepRefusesAnEmptyAndAMismatchedNumber() {
        val a = menu("70123456")
        tap(a, R.id.card2)
        tap(a, R.id.submitButton)
        assertEquals(a.getString(R.string.required_field), a.findViewById<TextInputLayout>(R.id.prepaidNumberLayout).error)
        type(a, R.id.prepaidNumberLayout, "70123456")
        type(a, R.id.reenterPrepaidNumberLayout, "70123457")
        tap(a, R.id.submitButton)
        assertEquals(a.getString(R.string.phone_numbers_mismatch), a.findViewById<TextInputLayout>(R.id.reenterPrepaidNumberLayout).error)
        assertEquals(R.id.recharge_credit_card_fragment, nav(a).currentDestination?.id)
    }

    /** The card recharge's steps up to the gateway page, which the web view was given. */
    private fun toTheGateway(): Activity {
        val a = menu("70123456")
        tap(a, R.id.card2)
        type(a, R.id.prepaidNumberLayout, "70123456")
        type(a, R.id.reenterPrepaidNumberLayout, "70123456")
        tap(a, R.id.submitButton)
        // Taps the first row of the list. The view holder exists only because the submit was
        // settled, and `!!` fails if the list is empty.
        a.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
        tap(a, R.id.payButton)
        assertEquals(R.id.paymentWebViewFragment, nav(a).currentDestination?.id)
        // Only the gateway path and the start of its query are checked, not the data value.
        assertTrue(shadowOf(a.findViewById<android.webkit.WebView>(R.id.secondWebView)).lastLoadedUrl.contains("/PrepaidPaymentv2/OnlinePay?data="))
        return a
    }

    /**
     * No `keepingBalances` here, because the test expects the balance not to change.
     */
    @Test fun theCardGatewayAnswersNotPaidAndTheLineKeepsItsBalance() {
        val a = toTheGateway()
        val before = balance("70123456")
        // `AppDriver.browse` runs on the whole window. After settling, the flow must be back on
        // the menu.
        AppDriver.browse(a.window.decorView)
        AppDriver.settle()
        assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
        assertEquals(before, balance("70123456"), 0.001)
    }

    @Test fun aCardRechargeThatTheGatewayPaidCreditsTheLine() = keepingBalances("70123456") {
        val a = toTheGateway()
        val recharges = state.getAsJsonArray("onlineRecharges")
        // The last online recharge is the one `toTheGateway` just created. It is approved by its
        // TransactionID before browsing, so the return from the gateway finds it paid.
        PaymentGateway.approve(state, recharges[recharges.size() - 1].asJsonObject.get("TransactionID").asString)
        val before = balance("70123456")
        AppDriver.browse(a.window.decorView)
        AppDriver.settle()
        assertEquals(R.id.recharge_fragment, nav(a).currentDestination?.id)
        // The line is credited 7.58, the same amount the scratch card test expects.
        assertEquals(before + 7.58, balance("70123456"), 0.001)
    }
}

/*
 * Robolectric tests of the free SMS screen, reached by navigating the main shell's nav controller
 * straight to sendSMSFragment. open() signs in and navigates. send() fills the number and message
 * fields and taps send. The assertions read the screen and the backend's JSON through line(),
 * whose SmsLeft counter shows whether the server took a message. dialogText() reads whichever
 * message view the latest dialog has and requires that dialog to be showing.
 */
package com.selnenia.alfa.features.sms

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J34: free SMS from the main shell (no menu routes to it: the test navigates there), the history and the refusals. */
@RunWith(RobolectricTestRunner::class)
class SendSmsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /**
         * Read again on every call, so the values reflect the backend after the latest request.
         */
        fun line() = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("70123456")
    }

    private fun open(): Pair<Activity, NavController> {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        val nav = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // Settles so the fragment's views exist before send() looks them up.
        nav.navigate(R.id.sendSMSFragment); AppDriver.settle()
        return main to nav
    }

    private fun send(main: Activity, number: String, message: String) {
        main.findViewById<TextInputLayout>(R.id.mobileNumberLayout).editText!!.setText(number)
        main.findViewById<TextInputLayout>(R.id.messageLayout).editText!!.setText(message)
        main.findViewById<View>(R.id.sendButton).performClick()
        AppDriver.settle()
    }

    private fun dialogText(): String {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Tries the custom dialogMessage first, then android.R.id.message for a standard
        // AlertDialog. If neither view exists, reading its text throws.
        return (dialog.findViewById<TextView>(R.id.dialogMessage) ?: dialog.findViewById(android.R.id.message)).text.toString()
    }

    /**
     * Counts the dots that carry a tag. The first test expects one tagged dot before the send and
     * two after it.
     */
    private fun sentDots(main: Activity) = main.findViewById<LinearLayout>(R.id.freeSMSCountLayout).let { dots -> (0 until dots.childCount).count { dots.getChildAt(it).tag != null } }

    /** A message goes to the server, which counts it; the history shows it and a sent one opens its details. */
    @Test fun aFreeSmsIsSentAndListed() {
        val (main, nav) = open()
        // The number in the title starts with a left-to-right mark.
        assertEquals(main.getString(R.string.send_message_header, "\u200E70123456"), main.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(1, sentDots(main))
        send(main, "71987654", "Running late")
        // After the send, the backend's SmsLeft must be 2.
        assertEquals(2, line().get("SmsLeft").asInt)
        // the sent dialog's Confirm opens the survey address that the server gives
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick(); AppDriver.settle()
        // The started activity's data must equal the Url in the backend's survey object.
        assertEquals(AppDriver.backendState().getAsJsonObject("survey").get("Url").asString, shadowOf(main).nextStartedActivity.dataString)
        assertEquals(2, sentDots(main))
        // Tapping the second dot (index 1) must open that message's history details.
        main.findViewById<LinearLayout>(R.id.freeSMSCountLayout).getChildAt(1).performClick(); AppDriver.settle()
        assertEquals(R.id.smsHistoryDetailsFragment, nav.currentDestination?.id)
        assertEquals("Running late", main.findViewById<TextView>(R.id.messageView).text.toString())
    }

    /** An empty or malformed number is refused on the screen, an empty message by the server; nothing is sent. */
    @Test fun aBadNumberOrAnEmptyMessageIsRefused() {
        val (main, _) = open()
        // Baseline read before the three refusals. It must be unchanged at the end, showing that
        // none of them was counted.
        val left = line().get("SmsLeft").asInt
        send(main, "", "Hello")
        assertEquals(main.getString(R.string.add_required_fields_dial), dialogText())
        // Dismissed so that the next dialogText() showing check only passes for a newly shown
        // dialog.
        ShadowDialog.getLatestDialog().dismiss()
        send(main, "12", "Hello")
        assertEquals(main.getString(R.string.add_required_fields_dial), dialogText())
        ShadowDialog.getLatestDialog().dismiss()
        send(main, "71987654", "")
        // This text is the server's literal message, unlike the two screen refusals, which are
        // read from resources.
        assertEquals("Please write the message to send", dialogText())
        assertEquals(left, line().get("SmsLeft").asInt)
    }
}

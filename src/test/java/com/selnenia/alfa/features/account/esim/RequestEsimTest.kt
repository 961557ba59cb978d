/*
 * Drives RequestESIMActivity for the postpaid test line against the backend, reading that
 * subscriber's stored one-time code and eSIM requests straight from backendState. request signs
 * in, opens the form the server prefilled, submits it, and checks that the nav host moved to the
 * verification fragment. It then types a code derived from the stored one and confirms, and each
 * test compares the number of stored requests before and after.
 */
package com.selnenia.alfa.features.account.esim

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J18 / J1: the eSIM form is sent, the server texts a code, and the code step confirms the request. */
@RunWith(RobolectricTestRunner::class)
class RequestEsimTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * The stored subscriber for the line the tests sign in as. first throws if that subscriber is
     * missing.
     */
    private fun subscriber(): JsonObject = AppDriver.backendState().getAsJsonArray("subscribers")
        .map { it.asJsonObject }.first { it.get("MobileNumber").asString == "71987654" }

    /**
     * A subscriber with no EsimRequests array yet counts as zero.
     */
    private fun recorded() = subscriber().getAsJsonArray("EsimRequests")?.size() ?: 0

    /** Signs in as the postpaid line, sends the form as the server filled it, and types [code] on the code step. */
    private fun request(code: (String) -> String): Activity {
        val main = AppDriver.signIn("71987654", "Secret#99")
        val esim = AppDriver.start(main, RequestESIMActivity::class.java.name)
        AppDriver.settle()
        // The form is filled from the server before anything is typed.
        assertEquals("Maya", esim.findViewById<TextInputLayout>(R.id.firstNameLayout).editText!!.text.toString())
        esim.findViewById<TextView>(R.id.submitButton).performClick()
        AppDriver.settle()
        val host = (esim as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RequestESimVerificationFragment)
        // code receives the Otp the backend stored for this request and returns the text that gets
        // typed.
        esim.findViewById<EditText>(R.id.etOTP).setText(code(subscriber().get("Otp").asString))
        esim.findViewById<TextView>(R.id.btnConfirm).performClick()
        AppDriver.settle()
        return esim
    }

    @Test fun theRightCodeRecordsTheRequest() {
        val before = recorded()
        // Types the stored code unchanged.
        val esim = request { it }
        assertEquals(before + 1, recorded())
        // The server's answer shows; closing it ends the flow.
        val answer = ShadowDialog.getLatestDialog()
        assertEquals("Your eSIM request was received", answer.findViewById<TextView>(android.R.id.message).text.toString())
        answer.dismiss()
        AppDriver.settle()
        assertTrue(esim.isFinishing)
        // The new record holds the email from the prefilled form.
        assertEquals("maya@example.com", subscriber().getAsJsonArray("EsimRequests").last().asJsonObject.get("Email").asString)
    }

    @Test fun aWrongCodeIsRefusedAndNothingIsRecorded() {
        val before = recorded()
        // Always types a code that differs from the stored one: 1111 when the stored code is 0000,
        // and 0000 otherwise.
        val esim = request { if (it == "0000") "1111" else "0000" }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(esim.getString(R.string.verify_esim_error_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The count is unchanged, so the wrong code recorded nothing.
        assertEquals(before, recorded())
    }
}

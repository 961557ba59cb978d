package com.selnenia.alfa.features.support

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** J26: the suggestion form loads its categories from the server and sends the suggestion, which the server stores. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    private fun emails() = AppDriver.backendState().getAsJsonArray("emails")?.size() ?: 0

    private fun form(suggestion: String): SubmitSuggestionsActivity {
        AppDriver.signIn("70123456", "Passw0rd!")
        val form = AppDriver.start(RuntimeEnvironment.getApplication(), SubmitSuggestionsActivity::class.java.name) as SubmitSuggestionsActivity
        AppDriver.settle()
        form.findViewById<TextInputLayout>(R.id.etName).editText!!.setText("Rana Haddad")
        form.findViewById<TextInputLayout>(R.id.etEmail).editText!!.setText("rana@example.com")
        form.findViewById<TextInputLayout>(R.id.etMobileNumber).editText!!.setText("96170123456")
        form.findViewById<TextInputLayout>(R.id.etCardNumber).editText!!.setText("96170123456")
        val categories = form.findViewById<Spinner>(R.id.spinnerEmirate1)
        assertEquals("Network coverage", categories.getItemAtPosition(2))
        categories.setSelection(2)
        form.findViewById<Spinner>(R.id.spinnerEmirate2).setSelection(1)
        form.findViewById<EditText>(R.id.etSuggestions).setText(suggestion)
        form.findViewById<TextView>(R.id.btnSubmit).performClick()
        AppDriver.settle()
        return form
    }

    @Test fun aSuggestionIsSentAndStored() {
        val before = emails()
        form("No signal in Hamra street")
        assertEquals(before + 1, emails())
        val mail = AppDriver.backendState().getAsJsonArray("emails").last().asJsonObject
        assertEquals("Network coverage", mail.get("Subject").asString)
        assertEquals(true, mail.get("Body").asString.startsWith("No signal in Hamra street\n"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suggestion_sent_successfully),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test fun anEmptySuggestionIsRefused() {
        val before = emails()
        val form = form("")
        assertEquals(before, emails())
        assertEquals(form.getString(R.string.error_empty), form.findViewById<EditText>(R.id.etSuggestions).error?.toString())
    }
}

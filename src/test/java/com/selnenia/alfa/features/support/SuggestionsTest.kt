/*
 * Robolectric tests of the suggestion form, with Play services availability, fused location and
 * maps replaced by PlayServicesHost shadows. form() signs in, opens the form, fills every field,
 * selects a category and a subject, runs an optional pick callback, submits and settles. Outcomes
 * are read from the backend's emails array, counted by emails() before and after, and from the
 * latest dialog. The "Other" subject needs a place. pickOnMap() supplies it by starting
 * MapActivity for a result, tapping the map and feeding the result back to the form.
 */
package com.selnenia.alfa.features.support

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.driver.AppDriver
import app.driver.PlayServicesHost
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J26: the suggestion form loads its categories from the server and sends the suggestion, which the server stores; the
 * "Other" subject sends the place picked on the map (MapActivity on the Play services map stand-in) as a coverage report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesHost.Availability::class, PlayServicesHost.FusedLocation::class, PlayServicesHost.Maps::class])
class SuggestionsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * A missing emails array counts as zero, so the before count works on a backend with no
     * emails.
     */
    private fun emails() = AppDriver.backendState().getAsJsonArray("emails")?.size() ?: 0

    /**
     * category is a spinner position: 2 is "Network coverage" by default, and 4 is "Other". Both
     * are checked below before selecting.
     */
    private fun form(suggestion: String, category: Int = 2, pick: (SubmitSuggestionsActivity) -> Unit = {}): SubmitSuggestionsActivity {
        AppDriver.signIn("70123456", "Passw0rd!")
        val form = AppDriver.start(RuntimeEnvironment.getApplication(), SubmitSuggestionsActivity::class.java.name) as SubmitSuggestionsActivity
        AppDriver.settle()
        form.findViewById<TextInputLayout>(R.id.etName).editText!!.setText("Rana Haddad")
        form.findViewById<TextInputLayout>(R.id.etEmail).editText!!.setText("rana@example.com")
        // The mobile field comes filled with the signed-in user's number and is not overwritten.
        assertEquals("70123456", form.findViewById<TextInputLayout>(R.id.etMobileNumber).editText!!.text.toString())  // the user's own, kept
        form.findViewById<TextInputLayout>(R.id.etCardNumber).editText!!.setText("96170123456")
        val categories = form.findViewById<Spinner>(R.id.spinnerEmirate1)
        assertEquals("Network coverage", categories.getItemAtPosition(2))
        assertEquals("Other", categories.getItemAtPosition(4))
        categories.setSelection(category)
        // The second spinner is set to position 1 whatever the category.
        form.findViewById<Spinner>(R.id.spinnerEmirate2).setSelection(1)
        form.findViewById<EditText>(R.id.etSuggestions).setText(suggestion)
        // Runs after the fields are filled and before submit, so a picked place is in the form
        // when it is sent.
        pick(form)
        form.findViewById<TextView>(R.id.btnSubmit).performClick()
        AppDriver.settle()
        return form
    }

    @Test fun aSuggestionIsSentAndStored() {
        val before = emails()
        form("No signal in Hamra street")
        assertEquals(before + 1, emails())
        // The last element is the email just stored.
        val mail = AppDriver.backendState().getAsJsonArray("emails").last().asJsonObject
        assertEquals("Network coverage", mail.get("Subject").asString)
        // The body must start with the suggestion text followed by a newline.
        assertEquals(true, mail.get("Body").asString.startsWith("No signal in Hamra street\n"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suggestion_sent_successfully),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test fun anEmptySuggestionIsRefused() {
        val before = emails()
        val form = form("")
        assertEquals(before, emails())
        // The refusal shows as an error on the suggestion field, and no email is stored.
        assertEquals(form.getString(R.string.error_empty), form.findViewById<EditText>(R.id.etSuggestions).error?.toString())
    }

    /** The user opens the map from the form, it centres on the device's fix, and a tap on it picks a place. */
    private fun pickOnMap(form: SubmitSuggestionsActivity) {
        form.findViewById<View>(R.id.ivMap).performClick()
        // The recorded intent builds the MapActivity and later carries the result back to the
        // form.
        val started = shadowOf(form).nextStartedActivityForResult
        val map = Robolectric.buildActivity(MapActivity::class.java, started.intent).setup().get()
        AppDriver.settle()
        // The camera must centre on the device fix set by device() in the calling test.
        assertEquals(LatLng(33.8938, 35.5018), PlayServicesHost.Maps.last().camera)
        PlayServicesHost.Maps.last().click(LatLng(33.9, 35.48))
        // A single tap on the map must finish MapActivity.
        assertEquals(true, map.isFinishing)
        // Hands the map's result code and intent to the form as if the activity had returned.
        shadowOf(form).receiveResult(started.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        AppDriver.settle()
        // The address view must be shown with the manual-pick text. If it is hidden, takeIf yields
        // null, toString gives "null", and the check fails.
        assertEquals(form.getString(R.string.location_pick_manually), form.findViewById<TextView>(R.id.tvAddress).takeIf { it.isShown }?.text.toString())
    }

    @Test fun theOtherSubjectReportsThePlacePickedOnTheMap() {
        // Sets the device location before the form opens, so the map centres on 33.8938, 35.5018.
        PlayServicesHost.device(RuntimeEnvironment.getApplication(), 33.8938, 35.5018)
        val before = emails()
        form("No 4G here", 4) { pickOnMap(it) }
        assertEquals(before + 1, emails())
        val mail = AppDriver.backendState().getAsJsonArray("emails").last().asJsonObject
        assertEquals("Other", mail.get("Subject").asString)
        val body = mail.get("Body").asString
        // The body must hold the tapped coordinates 33.9 and 35.48 and the manual-pick address,
        // each on its own line.
        assertEquals(true, body.contains("\nLatitude: 33.9, Longitude: 35.48\nAddress: ${RuntimeEnvironment.getApplication().getString(R.string.location_pick_manually)}\n"))
        assertEquals(true, body.contains("\nCoverage Type: "))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.suggestion_sent_successfully),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test fun theOtherSubjectWithoutAPlaceIsRefused() {
        val before = emails()
        // With "Other" chosen and no place picked, nothing is stored and the
        // location_not_available dialog must show.
        form("No 4G here", 4)
        assertEquals(before, emails())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_not_available),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}

/*
 * Drives "Create account" from the login screen through the account step, the profile step and the
 * activation code, against the stubs backend. accountStep opens the flow, and fillAccount submits
 * the three account fields. The backend's subscriber list is read to check what the server stored
 * and which code it issued. The companion's helpers act on LoginActivity's nav host and the latest
 * dialog, and PasswordTest reuses them.
 */
package com.selnenia.alfa.features.authentication

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import app.authflow.RegistrationViewModel
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J07: "Create account" on the login screen, the account and profile steps, the texted activation code, then Main. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /**
         * Returns the id of the current destination in LoginActivity's nav host, or null when the
         * controller has none.
         */
        fun destination(login: LoginActivity) =
            (login.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

        /**
         * Only sets the text and does not settle. Callers tap afterwards, and the tap settles.
         */
        fun type(login: LoginActivity, id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

        /**
         * Clicks and then settles, so the click's navigation, dialog or backend answer is in place
         * before the caller asserts.
         */
        fun tap(login: LoginActivity, id: Int) {
            login.findViewById<View>(id).performClick()
            AppDriver.settle()
        }

        /**
         * Reads the message view of the latest shown dialog. It fails if no dialog has been shown
         * yet.
         */
        fun dialogText(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Goes online, opens the login screen and taps Create account. It asserts that the account
     * fields' destination is current before returning the activity.
     */
    private fun accountStep(): LoginActivity {
        AppDriver.online(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.IntentBuilder.createIntent(app, false)).setup().get()
        AppDriver.settle()
        tap(login, R.id.btnCreateAccount)
        assertEquals(R.id.registrationLanguageFragment, destination(login))
        return login
    }

    /**
     * Submits the three account fields in one tap. The result is either the next step or an error
     * that stays on the current step.
     */
    private fun fillAccount(login: LoginActivity, number: String, password: String, confirm: String) {
        type(login, R.id.accountNumberText, number)
        type(login, R.id.accountPasswordText, password)
        type(login, R.id.accountConfirmText, confirm)
        tap(login, R.id.submitButton)
    }

    @Test fun registerThenSignInWithTheNewPassword() {
        val login = accountStep()
        fillAccount(login, "76543210", "Cedar#2026", "Cedar#2026")
        // A valid account step moves on to the profile destination.
        assertEquals(R.id.profileInformationFragment, destination(login))
        type(login, R.id.nameText, "Lina Saad")
        type(login, R.id.emailText, "lina@example.com")
        // Picks the gender with a plain click. The settle comes with the save tap that follows.
        login.findViewById<View>(R.id.femaleInput).performClick()
        tap(login, R.id.saveInput)
        // the server made the account and texted its code: the activation step asks for it
        assertEquals(R.id.registerActivationFragment, destination(login))
        // Finds the new account in the backend's state by its number, to see what the server
        // stored and which code it texted.
        val account = AppDriver.backendState().getAsJsonArray("subscribers").map { it.asJsonObject }
            .first { it["MobileNumber"].asString == "76543210" }
        // The assertion expects only the first word of the typed name as FirstNameValue, and "F"
        // as GenderValue for the female choice.
        assertEquals("Lina", account["Profile"].asJsonObject["FirstNameValue"].asString)
        assertEquals("F", account["Profile"].asJsonObject["GenderValue"].asString)

        // Types "0000" unless that is the real code, in which case it types "9999", so the code is
        // always wrong.
        type(login, R.id.inputField, "0000".takeIf { it != account["Otp"].asString } ?: "9999")
        tap(login, R.id.actionButton)
        assertEquals("Wrong verification code", dialogText())
        // A wrong code keeps the activation destination, so the user can try again.
        assertEquals(R.id.registerActivationFragment, destination(login))

        type(login, R.id.inputField, account["Otp"].asString)
        tap(login, R.id.actionButton)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // the code signed the number in: the session holds its user (getCurrentNumber is the number)
        assertEquals("76543210", (app as App).appComponent.sessionManager.get().getCurrentNumber())

        // A fresh sign-in with the chosen password shows that the account was created with it.
        val main = AppDriver.signIn("76543210", "Cedar#2026")
        assertEquals("76543210", main.findViewById<TextView>(R.id.label).text.toString())
    }

    /** The account step's checks: required, the number's form, AppConstants' password pattern, the confirmation. */
    @Test fun theAccountStepRefusesWhatTheCodeChecks() {
        val login = accountStep()
        // Empty fields give password_required on the mobileNumber layout.
        fillAccount(login, "", "", "")
        assertEquals(app.getString(R.string.password_required), login.findViewById<TextInputLayout>(R.id.mobileNumber).error.toString())
        // "12" is too short to be a number and gives please_enter_a_valid_number on the same
        // layout.
        fillAccount(login, "12", "Cedar#2026", "Cedar#2026")
        assertEquals(app.getString(R.string.please_enter_a_valid_number), login.findViewById<TextInputLayout>(R.id.mobileNumber).error.toString())
        // A password without capitals or symbols, and then a mismatched confirmation, are refused
        // in dialogs, not on the layouts.
        fillAccount(login, "76543210", "cedar2026", "cedar2026")
        assertEquals(app.getString(R.string.invalid_password), dialogText())
        fillAccount(login, "76543210", "Cedar#2026", "Cedar#2027")
        assertEquals(app.getString(R.string.must_match_password), dialogText())
        // After every refusal, the flow is still on the account step.
        assertEquals(R.id.registrationLanguageFragment, destination(login))
        // No subscriber carries the mismatched confirmation as its password, which shows that the
        // refused attempt never reached the backend.
        assertNull(AppDriver.backendState().getAsJsonArray("subscribers").map { it.asJsonObject }
            .firstOrNull { it["MobileNumber"].asString == "76543210" && it["Password"].asString == "Cedar#2027" })
    }
}

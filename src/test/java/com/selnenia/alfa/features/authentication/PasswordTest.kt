/*
 * Walks the forgot-password and change-password flows against the stubs backend. Both tests read
 * and write the backend's subscriber entry through subscriber. They set Otp to "none" before the
 * step that should issue a code, so reading four digits afterwards shows that the step made one.
 * The form helpers tap, type, destination and dialogText come from RegistrationTest's companion.
 * The change test restores the line's password in a finally block so the shared backend stays
 * usable.
 */
package com.selnenia.alfa.features.authentication

import android.app.Application
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.authentication.RegistrationTest.Companion.destination
import com.selnenia.alfa.features.authentication.RegistrationTest.Companion.dialogText
import com.selnenia.alfa.features.authentication.RegistrationTest.Companion.tap
import com.selnenia.alfa.features.authentication.RegistrationTest.Companion.type
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.launch.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J08 forgot password and J09 change password, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * The Robolectric application, used for strings, the started-activity shadow and the session
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Looks up the subscriber whose MobileNumber equals the given number in the backend's JSON
     * state. It throws if none matches. The tests write to the returned object with addProperty
     * and expect the backend to see those writes.
     */
    private fun subscriber(number: String) = AppDriver.backendState().getAsJsonArray("subscribers").map { it.asJsonObject }
        .first { it["MobileNumber"].asString == number }

    /** Forgot password: a blank number shows the code's message and sends nothing; a number gets a new code, the activation
     *  step refuses a wrong code and signs the number in with the right one; back from that step returns to Login. */
    @Test fun forgotPasswordSignsInWithTheTextedCode() {
        AppDriver.online(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.IntentBuilder.createIntent(app, false)).setup().get()
        AppDriver.settle()
        // Forgot password is a destination in the login nav host, so navigation is checked there
        // and not through a started activity.
        tap(login, R.id.tvForgotPwd)
        assertEquals(R.id.resetPasswordFragment, destination(login))
        subscriber("71987654").addProperty("Otp", "none")
        tap(login, R.id.submitButton)
        // With the number field empty, submit shows message_blank_email on the input layout and
        // stays on the reset destination.
        assertEquals(app.getString(R.string.message_blank_email), login.findViewById<TextInputLayout>(R.id.inputLayout).error.toString())
        assertEquals(R.id.resetPasswordFragment, destination(login))

        type(login, R.id.resetNumberText, "71987654")
        tap(login, R.id.submitButton)
        assertEquals(R.id.registerActivationFragment, destination(login))
        // Read after the request, so this is the code that the submit just issued in place of
        // "none".
        val code = subscriber("71987654")["Otp"].asString
        assertTrue(code.matches(Regex("\\d{4}")))
        // Back returns to the login destination straight away. No settle is needed before the
        // check.
        login.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.loginFragment, destination(login))

        tap(login, R.id.tvForgotPwd)
        type(login, R.id.resetNumberText, "71987654")
        tap(login, R.id.submitButton)
        // Picks a code that cannot be the real one: if the real code is "0000" the test types
        // "1111", otherwise "0000".
        type(login, R.id.inputField, if (code == "0000") "1111" else "0000")
        tap(login, R.id.actionButton)
        assertEquals("Wrong verification code", dialogText())
        // The second submit issued a new code, so Otp is read again instead of reusing code.
        type(login, R.id.inputField, subscriber("71987654")["Otp"].asString)
        tap(login, R.id.actionButton)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        // The correct code alone signs the number in: the session's user carries the number.
        assertEquals("71987654", (app as App).appComponent.sessionManager.get().getUser2()?.phoneNumber)
    }

    /** Change password from the profile: the code's checks, then the server's new password; the session restarts. */
    @Test fun changePasswordThenOnlyTheNewOneSignsIn() {
        // the line's password as the other tests left it (BackendChainTest changes it too); restored at the end
        val before = subscriber("71987654")["Password"].asString
        // The try/finally restores the original password even when an assertion fails, so later
        // tests can still sign this line in.
        try {
            AppDriver.signIn("71987654", before)
            // Manage profile's change-password button: the server texts a code, then the change-password screen opens.
            val profile = Robolectric.buildActivity(com.selnenia.alfa.features.account.ManageProfileActivity::class.java).setup().get()
            AppDriver.settle()
            // Resets Otp just before the edit tap, so the four-digit check below proves the tap
            // asked the server for a code.
            subscriber("71987654").addProperty("Otp", "none")
            profile.findViewById<android.view.View>(R.id.editButton).performClick()
            AppDriver.settle()
            val started = shadowOf(profile).nextStartedActivity
            // The profile starts the change screen with from_profile set to true. The default of
            // false makes a missing extra fail the check.
            assertTrue(started.getBooleanExtra("from_profile", false))
            val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, started).setup().get()
            AppDriver.settle()
            val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            assertEquals(R.id.changePasswordFragment, host.navController.currentDestination?.id)
            // Fills the code, the new password and its confirmation, taps submit and settles, so
            // each call leaves its result on screen.
            fun submit(otp: String, password: String, confirm: String) {
                screen.findViewById<EditText>(R.id.otpText).setText(otp)
                screen.findViewById<EditText>(R.id.newPasswordText).setText(password)
                screen.findViewById<EditText>(R.id.confirmPasswordText).setText(confirm)
                screen.findViewById<android.view.View>(R.id.submitButton).performClick()
                AppDriver.settle()
            }
            val code = subscriber("71987654")["Otp"].asString
            assertTrue(code.matches(Regex("\\d{4}")))
            // A confirmation that differs from the new password is refused on the confirmPassword
            // layout.
            submit(code, "Cedar#2026", "Cedar#2027")
            assertEquals(app.getString(R.string.must_match_password), screen.findViewById<TextInputLayout>(R.id.confirmPassword).error.toString())
            // An all-lowercase password without a symbol is refused in a dialog. The next check
            // shows the backend's password is unchanged.
            submit(code, "cedar2026", "cedar2026")
            assertEquals(app.getString(R.string.invalid_password), dialogText())
            assertEquals(before, subscriber("71987654")["Password"].asString)

            submit(code, "Cedar#2026", "Cedar#2026")
            // Only a matching, valid pair reaches the server, which confirms the change in a
            // dialog.
            assertEquals("Your password was changed", dialogText())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppDriver.settle()
            // Confirming the dialog ends the session and restarts the app at RootActivity.
            assertEquals(RootActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            assertFalse((app as App).appComponent.sessionManager.get().isLoggedIn())

            // AppDriver.signIn throws when sign-in fails, so isFailure shows that the old password
            // is refused.
            assertTrue(runCatching { AppDriver.signIn("71987654", before) }.isFailure)
            AppDriver.signIn("71987654", "Cedar#2026")
        } finally {
            // Writes the saved password back straight into the backend state, whichever way the
            // test ended.
            subscriber("71987654").addProperty("Password", before)
        }
    }
}

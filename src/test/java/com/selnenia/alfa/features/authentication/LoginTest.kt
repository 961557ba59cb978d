/*
 * Drives LoginActivity's screen against the stubs backend and checks where each answer leads.
 * Every test starts with submit, which goes online, builds the login screen, fills both fields,
 * taps Next and settles. Each test then reads the outcome from one of these places: the next
 * started activity, a field's error, the latest dialog, the login nav host's destination, or the
 * session held by the App's component. The session and the backend are shared across steps, so the
 * stored-session and expiry tests depend on submit having signed in first.
 */
package com.selnenia.alfa.features.authentication

import android.app.Application
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.launch.RootActivity
import com.selnenia.alfa.features.launch.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in through LoginActivity's screen against stubs/backend and reach the main screen with the line's data. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * The Robolectric application, used for the intents, the string lookups, the shadowed activity
     * queue and the session manager.
     */
    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Sets the text with setText and then performs a click, so validation and the sign-in request
     * run exactly as they would from a tap. The settle at the end lets the backend answer and any
     * navigation finish before the caller asserts.
     */
    private fun submit(number: String, password: String): LoginActivity {
        AppDriver.online(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.IntentBuilder.createIntent(app, false)).setup().get()
        AppDriver.settle()
        login.findViewById<EditText>(R.id.etPhoneNumber).setText(number)
        login.findViewById<EditText>(R.id.etMPin).setText(password)
        login.findViewById<View>(R.id.btnNext).performClick()
        AppDriver.settle()
        return login
    }

    @Test fun signInOpensHomeWithTheServersData() {
        // nextStartedActivity removes the intent from the queue, so this read also keeps the
        // started MainActivity intent from reaching later checks.
        val next = shadowOf(submit("70123456", "Passw0rd!")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Home's content appears only after its data arrives, so the test waits until
        // contentLayout is shown instead of settling once, which could still see the loading
        // state.
        AppDriver.settleUntil { main.findViewById<View>(R.id.contentLayout).isShown }
        assertTrue(main.findViewById<View>(R.id.contentLayout).isShown)
        assertEquals("70123456", main.findViewById<TextView>(R.id.label).text.toString())
        assertEquals("Exchange rate: 1 USD = 89500 LBP", main.findViewById<TextView>(R.id.amountText).text.toString())
        assertEquals("eSIM", main.findViewById<TextView>(R.id.secondText).text.toString())
    }

    /**
     * An empty number gives phone_empty. A number in the wrong form, such as one with a dash,
     * gives invalid_cellphone_format. Both appear as the error on the phone field.
     */
    @Test fun emptyOrInvalidNumberIsRefusedWithTheCodesMessage() {
        val empty = submit("", "")
        assertEquals(app.getString(R.string.phone_empty), empty.findViewById<EditText>(R.id.etPhoneNumber).error.toString())
        val invalid = submit("03-123456", "Passw0rd!")
        assertEquals(app.getString(R.string.invalid_cellphone_format), invalid.findViewById<EditText>(R.id.etPhoneNumber).error.toString())
        // The refusal happens before any sign-in, so no activity is started.
        assertNull(shadowOf(invalid).nextStartedActivity)
    }

    /** A debuggable build only shows the fast-login notice and does not sign in. */
    @Test fun aDebuggableBuildDoesNotSignIn() {
        // Turns on the debuggable flag on the application's info before the login screen is built,
        // so the screen sees a debuggable build.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val login = submit("70123456", "Passw0rd!")
        val notice = ShadowDialog.getLatestDialog()
        // The notice is an appcompat AlertDialog, so its title is read through appcompat's
        // alertTitle id.
        assertEquals(app.getString(R.string.use_fast_login), notice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Code 2003 (a wrong password): the forgot-password message is asked for and the activation-code step follows. */
    @Test fun aWrongPasswordGoesOnToTheActivationCode() {
        val login = submit("70123456", "wrong")
        // The activation step is a destination inside LoginActivity's own nav host, so no new
        // activity starts. The current destination is read from that host instead.
        val host = login.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.registerActivationFragment, host.navController.currentDestination?.id)
        assertNull(shadowOf(login).nextStartedActivity)
        // Back from the activation step should leave the action bar hidden.
        login.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
        assertFalse(login.supportActionBar!!.isShowing)
    }

    /** The splash sends a stored session to Main (after the roaming welcome that the seeded line gets). */
    @Test fun aStoredSessionStartsAtMain() {
        // A successful submit leaves a stored session, which the freshly built RootActivity below
        // picks up.
        submit("70123456", "Passw0rd!")
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // StartTest.passTheSplash drives the root activity through its splash before the started
        // activity is read.
        StartTest.passTheSplash(root)
        assertEquals(MainActivity::class.java.name, shadowOf(root).nextStartedActivity?.component?.className)
    }

    /** An answer with code 103 logs out through SessionExpiryHandler and starts again at the root. */
    @Test fun anExpiredSessionLogsOut() {
        val next = shadowOf(submit("70123456", "Passw0rd!")).nextStartedActivity
        val session = (app as App).appComponent.sessionManager.get()
        // Replaces the stored refresh token before MainActivity starts, so its first requests
        // carry it. The assertions below expect a logout, a toast and a restart at RootActivity as
        // the result.
        session.setRefreshToken("expired")
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        AppDriver.settle()
        // The restart is looked for on the application's shadow, not on MainActivity's.
        assertEquals(RootActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast())
        assertFalse(session.isLoggedIn())
    }

    /** Numeric ids in the code keep their values (res/values/public.xml): the code's phone check message is one. */
    @Test fun numericIdsInTheCodeNameTheirResources() {
        // getResourceName returns "package:type/name". Dropping everything up to the colon leaves
        // "type/name", so the check does not depend on the package name.
        assertEquals("string/error_invalid_phone_number", app.resources.getResourceName(2132017508).substringAfter(':'))
        assertEquals("navigation/recharge_navigation", app.resources.getResourceName(2131820556).substringAfter(':'))
    }
}

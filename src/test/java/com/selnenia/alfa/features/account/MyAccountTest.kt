/*
 * Drives the signed-in app's account screens under Robolectric against the backend that AppDriver
 * starts, clicking real views and letting AppDriver.settle run the pending work after each step.
 * Helpers reach the Profile tab inside MainActivity's nav host, sign in a second number through
 * the add-number login, and remove a number from manage accounts through its confirmation dialog.
 * Results are checked in three places: the app's session manager (stored numbers, the current
 * number and tokens), the server (by asking getProfile with a token or by reading the backend's
 * stored subscribers), and the dialogs or activities that the screens start.
 */
package com.selnenia.alfa.features.account

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.request2.MsisdnRequest
import api.request2.TokenRequest2
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.app.App
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.home.MainActivity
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

/** My account (J14-J17, I1): the Profile tab, manage and switch numbers, delete the account, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    companion object {
        /**
         * Starts the backend once for the class, and every test then signs in through AppDriver.
         */
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * These are getters, so each use fetches from the component at that moment.
     */
    private val session get() = (app as App).appComponent.sessionManager.get()
    private val api get() = (app as App).appComponent.userApi.get()

    /**
     * The nav host fragment that holds MainActivity's tab destinations. The helpers read its
     * navController and its current fragment.
     */
    private fun host(main: Activity) = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** The Profile tab of a signed-in MainActivity. */
    private fun profile(main: Activity): MyAccountFragment {
        // Tapping the profile tab item switches the host, and settle lets the navigation finish
        // before the fragment is read.
        main.findViewById<View>(R.id.profileFragment).performClick()
        AppDriver.settle()
        // Fails with a ClassCastException if the fragment shown is not MyAccountFragment.
        return host(main).childFragmentManager.primaryNavigationFragment as MyAccountFragment
    }

    /** Signs in from the add-number login (isFromAddAccount) and returns the MainActivity it opens. */
    private fun addNumber(number: String, password: String): Activity {
        // The second argument opens the login in add-number mode, which sets the isFromAddAccount
        // extra that the first test checks.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.IntentBuilder.createIntent(app, true)).setup().get()
        AppDriver.settle()
        login.findViewById<EditText>(R.id.etPhoneNumber).setText(number)
        login.findViewById<EditText>(R.id.etMPin).setText(password)
        login.findViewById<View>(R.id.btnNext).performClick()
        AppDriver.settle()
        // The successful login starts MainActivity. That intent is built and set up here because
        // Robolectric does not run it on its own.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get().also { AppDriver.settle() }
    }

    /** Manage accounts from the Profile tab; taps a stored number's row and confirms its removal. */
    private fun removeNumber(main: Activity, number: String) {
        // changePasswordCard is the card that opens manage accounts, as the first test shows.
        profile(main).requireView().findViewById<View>(R.id.changePasswordCard).performClick()
        AppDriver.settle()
        val list = main.findViewById<RecyclerView>(R.id.listView)
        // Only rows that are laid out get searched, and first throws if none of them shows the
        // number.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.numberText).text == number }
        row.findViewById<View>(R.id.selectButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
    }

    /**
     * Any failure, such as the server refusing the token, counts as signed out.
     */
    private fun signedIn(token: String) = runCatching { api.getProfile(MsisdnRequest(token, null)).blockingFirst() }.isSuccess

    @Test fun profileTabShowsTheAccountAndItsCardsReachTheirScreens() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        val view = profile(main).requireView()
        assertEquals("Rami Khoury", view.findViewById<TextView>(R.id.nameText).text.toString())
        assertEquals("70123456", view.findViewById<TextView>(R.id.phoneText).text.toString())
        // None of these three cards moves the host off the profile destination.
        listOf(R.id.languageCard, R.id.helpCard, R.id.helpPrivacyCard).forEach { view.findViewById<View>(it).performClick() }
        AppDriver.settle()
        assertEquals(R.id.profileFragment, host(main).navController.currentDestination?.id)
        view.findViewById<View>(R.id.changePasswordCard).performClick()
        AppDriver.settle()
        assertEquals(R.id.manageAccountsFragment, host(main).navController.currentDestination?.id)
        // Going back leaves manage accounts, so the Profile tab can be opened again.
        main.onBackPressed()
        AppDriver.settle()
        profile(main).requireView().findViewById<View>(R.id.personalCard).performClick()
        // The personal card starts the add-number login instead of navigating inside the host.
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isFromAddAccount", false))
    }

    /** J15: an added number is stored beside the first; removing the other one signs it out on the server and drops it. */
    @Test fun anAddedNumberIsListedAndRemovingTheOtherDropsIt() {
        AppDriver.signIn("70123456", "Passw0rd!")
        // Read before the second number is added, because adding it makes that number current with
        // its own token.
        val firstToken = session.getSessionKey()
        val main = addNumber("71987654", "Secret#99")
        // Numbers are stored in the order they were added.
        assertEquals(listOf("70123456", "71987654"), session.getFavorites())
        assertEquals("71987654", session.getCurrentNumber())
        assertEquals("71987654", main.findViewById<TextView>(R.id.label).text.toString())
        removeNumber(main, "70123456")
        assertEquals(listOf("71987654"), session.getFavorites())
        // The server refuses the removed number's token, while the current number's token still
        // works.
        assertFalse(signedIn(firstToken))
        assertTrue(signedIn(session.getSessionKey()))
    }

    /** I1: a malformed number on the add-number login is refused on its field, and nothing is stored. */
    @Test fun aMalformedAddedNumberIsRefusedOnItsField() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.IntentBuilder.createIntent(app, true)).setup().get()
        AppDriver.settle()
        // Only four digits, so the field's format check refuses it and nothing is stored.
        login.findViewById<EditText>(R.id.etPhoneNumber).setText("7198")
        login.findViewById<EditText>(R.id.etMPin).setText("Secret#99")
        login.findViewById<View>(R.id.btnNext).performClick()
        AppDriver.settle()
        assertEquals(app.getString(R.string.invalid_cellphone_format), login.findViewById<EditText>(R.id.etPhoneNumber).error?.toString())
        // Only the first number remains stored.
        assertEquals(listOf("70123456"), session.getFavorites())
    }

    /** I1: removing the current of two numbers signs it out and switches to the other line, restarting at its home. */
    @Test fun switchingSignsOutTheCurrentLineAndRestartsOnTheOther() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val main = addNumber("71987654", "Secret#99")
        // The second number is now current, so this is its token.
        val secondToken = session.getSessionKey()
        removeNumber(main, "71987654")
        // Removing the current number restarts MainActivity on the other line.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertFalse(signedIn(secondToken))
        // The session now holds the first number as its user.
        assertEquals("70123456", session.getUser2()?.phoneNumber)
        assertEquals(listOf("70123456"), session.getFavorites())
        assertTrue(signedIn(session.getSessionKey()))
    }

    @Test fun signingInAgainOnAStoredNumberKeepsItsNewToken() {
        AppDriver.signIn("70123456", "Passw0rd!")
        addNumber("71987654", "Secret#99")
        // Signing in again on a number that is already stored stores the new token under that
        // number.
        addNumber("70123456", "Passw0rd!")
        assertEquals(session.getSessionKey(), session.getValueFor("70123456"))
    }

    /** The other line's session has ended on the server: the switch shows the server's message and restarts nothing. */
    @Test fun switchingToAnExpiredLineShowsTheServersMessage() {
        AppDriver.signIn("70123456", "Passw0rd!")
        // Ends the first line's session on the server while the app still holds its token, so
        // switching back to that line later meets an expired session.
        api.signout(TokenRequest2(session.getSessionKey())).blockingFirst()
        val main = addNumber("71987654", "Secret#99")
        // Removing the current line switches to the first one, whose token the server now refuses.
        removeNumber(main, "71987654")
        assertEquals("Session expired", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Nothing is started when the switch fails.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Removing the last stored number signs the line out on the server, clears the session and starts again at the root. */
    @Test fun removingTheLastNumberSignsOutAndStartsAgainAtTheRoot() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        val token = session.getSessionKey()
        // With only one number stored, removing it signs out instead of switching.
        removeNumber(main, "70123456")
        assertFalse(signedIn(token))
        assertFalse(session.isLoggedIn())
        assertEquals(com.selnenia.alfa.features.launch.RootActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** J17: the account card's confirmation leads to DeleteMyAccountActivity, which deletes the account; the app starts again at the root, signed out. */
    @Test fun deletingTheAccountRemovesItOnTheServerAndStartsAgain() {
        // Uses a subscriber of its own, so deleting it leaves the numbers the other tests use.
        val delete = openDeleteAccount("76555444", "Leave#77")
        assertEquals("Delete my account", (delete as AppCompatActivity).supportActionBar?.title)
        fill(delete, "Karim Nassar", "76555444", "Leave#77")
        // A matching name, number and password bring up this confirmation message, and dismissing
        // it goes on to the restart.
        assertEquals(app.getString(R.string.deleteAccountDialogMessage), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        AppDriver.settle()
        assertEquals(com.selnenia.alfa.features.launch.RootActivity::class.java.name, shadowOf(delete).nextStartedActivity?.component?.className)
        // The backend's stored subscribers no longer include the number.
        assertFalse(AppDriver.backendState().getAsJsonArray("subscribers").any { it.asJsonObject.get("MobileNumber").asString == "76555444" })
        assertFalse(session.isLoggedIn())
    }

    /** A wrong password is refused with the server's message, and the account stays. */
    @Test fun aWrongPasswordDoesNotDeleteTheAccount() {
        val delete = openDeleteAccount("70123456", "Passw0rd!")
        fill(delete, "Rami Khoury", "70123456", "wrong")
        // The wrong password gets the server's message shown in a dialog.
        assertEquals("Wrong mobile number or password", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(AppDriver.backendState().getAsJsonArray("subscribers").any { it.asJsonObject.get("MobileNumber").asString == "70123456" })
        // Nothing is restarted, since the deletion was refused.
        assertNull(shadowOf(delete).nextStartedActivity)
    }

    /**
     * Signs in, confirms the account card's dialog, and builds the DeleteMyAccountActivity that
     * the positive button started.
     */
    private fun openDeleteAccount(number: String, password: String): Activity {
        val main = AppDriver.signIn(number, password)
        profile(main).requireView().findViewById<View>(R.id.accountCard).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DeleteMyAccountActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(DeleteMyAccountActivity::class.java, next).setup().get().also { AppDriver.settle() }
    }

    /**
     * Fills the three fields and submits, and settle lets the server's reply reach the screen.
     */
    private fun fill(delete: Activity, name: String, number: String, password: String) {
        delete.findViewById<EditText>(R.id.deleteNameInput).setText(name)
        delete.findViewById<EditText>(R.id.deletePhoneInput).setText(number)
        delete.findViewById<EditText>(R.id.deletePasswordInput).setText(password)
        delete.findViewById<View>(R.id.submitButton).performClick()
        AppDriver.settle()
    }

    private fun profileField(screen: Activity, layout: Int) = screen.findViewById<com.google.android.material.textfield.TextInputLayout>(layout)

    /**
     * The Profile object of the backend's stored subscriber with this number. first throws if no
     * subscriber has that number.
     */
    private fun storedProfile(number: String) = AppDriver.backendState().getAsJsonArray("subscribers")
        .first { it.asJsonObject.get("MobileNumber").asString == number }.asJsonObject.getAsJsonObject("Profile")

    /** J16: the profile from getProfile; an edited name is saved with updateProfile and shows on the next load (then put back). */
    @Test fun manageProfileShowsSavesAndReloadsTheProfile() {
        AppDriver.signIn("70123456", "Passw0rd!")
        // Builds a fresh screen each time, so the second open shows what the server now returns.
        fun open() = Robolectric.buildActivity(ManageProfileActivity::class.java).setup().get().also { AppDriver.settle() }
        fun save(screen: Activity, name: String) {
            profileField(screen, R.id.firstNameLayout).editText!!.setText(name)
            screen.findViewById<View>(R.id.saveButton).performClick()
            AppDriver.settle()
        }
        val screen = open()
        assertEquals("Rami", profileField(screen, R.id.firstNameLayout).editText!!.text.toString())
        assertNull(profileField(screen, R.id.firstNameLayout).error)
        save(screen, "Ramez")
        // The edit reaches the backend's stored profile, not just the screen.
        assertEquals("Ramez", storedProfile("70123456").get("FirstNameValue").asString)
        assertEquals("Your profile was saved", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        val again = open()
        assertEquals("Ramez", profileField(again, R.id.firstNameLayout).editText!!.text.toString())
        // Puts the name back to Rami, the value that manageProfileRefusesAnEmptyNameOrABadEmail
        // expects to find in the backend.
        save(again, "Rami")
        assertEquals("Rami", storedProfile("70123456").get("FirstNameValue").asString)
    }

    /** An empty name or a malformed email shows the code's message and nothing is saved. */
    @Test fun manageProfileRefusesAnEmptyNameOrABadEmail() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val screen = Robolectric.buildActivity(ManageProfileActivity::class.java).setup().get().also { AppDriver.settle() }
        profileField(screen, R.id.firstNameLayout).editText!!.setText("")
        profileField(screen, R.id.emailLayout).editText!!.setText("not-an-email")
        screen.findViewById<View>(R.id.saveButton).performClick()
        AppDriver.settle()
        // Both errors show at once, each on its own field.
        assertEquals(app.getString(R.string.error_this_field_cannot_be_null), profileField(screen, R.id.firstNameLayout).error.toString())
        assertEquals(app.getString(R.string.enter_correct), profileField(screen, R.id.emailLayout).error.toString())
        // The stored name and email are unchanged, so the refused save changed nothing on the
        // server.
        assertEquals("Rami", storedProfile("70123456").get("FirstNameValue").asString)
        assertEquals("rami@example.com", storedProfile("70123456").get("EmailValue").asString)
    }
}

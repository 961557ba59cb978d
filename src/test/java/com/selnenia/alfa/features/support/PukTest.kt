/*
 * Signs in and clicks through the main shell to the screen showing the line's PUK, checking each
 * destination on the nav controller. tap() clicks a view by id and settles, so every navigation
 * has finished before its destination is read.
 */
package com.selnenia.alfa.features.support

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: More, My profile, then the account screen's PUK card: the line's PUK from the server on the notification-number screen. */
@RunWith(RobolectricTestRunner::class)
class PukTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    @Test fun pukComesFromTheServer() {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        tap(main, R.id.moreButton)
        tap(main, R.id.cardItem3)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
        tap(main, R.id.logoutCard)
        assertEquals(R.id.notificationNumberFragment, nav.currentDestination?.id)
        // The expected text is built from the same format resource with the expected values, so
        // only those values are checked, not the wording.
        val shown = main.findViewById<TextView>(R.id.titleText).text.toString()
        assertEquals(main.getString(R.string.account_message_first_type, "Rami", "12345678"), shown)  // the loaded state's message with the line's PUK
    }
}

/*
 * Runs the home carousel's "App" route end to end under Robolectric, with every step going through
 * AppDriver. It signs in and fires the global app action on the main nav controller. It then picks
 * up the activity that the destination starts and builds AlfaAppDetailsActivity from that intent.
 * It checks that the name, the price and the loaded page come from the backend, and that the
 * action button opens the same link in an ACTION_VIEW intent.
 */
package com.selnenia.alfa.features.apps

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J29: Home's carousel route to an operator app: its details from the CMS and its store link. */
@RunWith(RobolectricTestRunner::class)
class AlfaAppDetailsTest {

    companion object {
        /**
         * Starts the backend once for the class, before any test signs in, because every step
         * below makes requests to it.
         */
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    @Test fun anAppsDetailsComeFromTheCmsAndItsButtonOpensTheStoreLink() {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as FragmentActivity
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // What HomeFragment's carousel does for a promotion of navigation type "App".
        nav.navigate(R.id.action_global_appFragment, bundleOf("id" to 1L, "title" to "", "link" to null)); AppDriver.settle()
        // The destination starts an activity instead of showing a fragment, so the test reads the
        // intent from the main activity's shadow and not from the nav controller.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AlfaAppDetailsActivity::class.java.name, intent.component?.className)
        // Robolectric builds the details activity from the captured intent, so any extras the
        // navigation put in it reach the screen. The settle that follows lets the screen's data
        // request answer before its views are read.
        val details = Robolectric.buildActivity(AlfaAppDetailsActivity::class.java, intent).setup().get()
        AppDriver.settle()
        assertEquals("TV" to "Free", details.findViewById<TextView>(R.id.nameText).text.toString() to details.findViewById<TextView>(R.id.priceText).text.toString())
        // The web view's last loaded URL is the same link that the store button later opens.
        assertEquals("https://apps.example/tv", shadowOf(details.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        details.findViewById<View>(R.id.actionButton).performClick()
        // A single click should leave exactly this one started intent on the details activity's
        // shadow queue.
        val store = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://apps.example/tv", store.action to store.dataString)
    }
}

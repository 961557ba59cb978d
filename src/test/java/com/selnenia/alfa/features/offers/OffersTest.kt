/*
 * Robolectric tests that drive the app against the stub backend and check that an offer's details
 * screen appears by two routes: the FAB menu's offers list, and a direct start of OffersActivity
 * carrying an offer id. Both routes end in assertOfferShown, which reads the logged-in nav host's
 * current destination, the title view and the HTML handed to the details WebView. The backend is
 * prepared once before any test of the class runs.
 */
package com.selnenia.alfa.features.offers

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** D3: the offers and promotions from the CMS, from the FAB menu and from a deep link with an offer's id. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Finds the logged-in nav host by id; the cast fails if the activity is not a FragmentActivity
     * or the fragment is not a NavHostFragment.
     */
    private fun host(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.hostFragmentLogged) as NavHostFragment

    private fun assertOfferShown(offers: Activity) {
        assertEquals(R.id.offerDetailsFragment, host(offers).navController.currentDestination?.id)
        assertEquals("Double data weekend", offers.findViewById<TextView>(R.id.title).text.toString())
        val page = offers.findViewById<WebView>(R.id.recyclerDetails)
        // The body is checked through the data last passed to loadDataWithBaseURL, not through
        // rendered content.
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("Twice the data on Saturdays."))
    }

    @Test fun theFabMenusOffersListTheCmsOffersAndOpenOnesDetails() {
        // The password is looked up by MobileNumber in the backend's subscribers; first throws if
        // no subscriber matches.
        val main = AppDriver.signIn("70123456", AppDriver.backendState().getAsJsonArray("subscribers")
            .map { it.asJsonObject }.first { it.get("MobileNumber").asString == "70123456" }.get("Password").asString)
        // Opens the FAB menu, then its offers button; each click settles so the next lookup sees
        // the new views.
        main.findViewById<View>(R.id.image).performClick(); AppDriver.settle()
        main.findViewById<View>(R.id.contentBinding).findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        // The menu only records the intent, so the test builds OffersActivity from it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OffersActivity::class.java.name, intent.component?.className)
        val offers = Robolectric.buildActivity(OffersActivity::class.java, intent).setup().get()
        AppDriver.settle()
        // The list is the root view of the host's primary navigation fragment; the cast assumes
        // that root is a RecyclerView.
        val list = host(offers).childFragmentManager.primaryNavigationFragment!!.requireView() as RecyclerView
        // The stub CMS is expected to hold exactly one offer.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); AppDriver.settle()
        assertOfferShown(offers)
    }

    @Test fun aDeepLinkWithAnOffersIdOpensItsDetails() {
        // This start carries offer id 1 and must show the same offer the list opens.
        val offers = AppDriver.start(RuntimeEnvironment.getApplication(), OffersActivity::class.java.name, "offer_id:long=1")
        AppDriver.settle()
        assertOfferShown(offers)
    }
}

/*
 * Checks that the e-auction page opens in BelvoRixActivity from two places on the main screen. The
 * helpers flatten the decor view tree to find the carousel that OfferAdapter backs, wait until the
 * promotion with a given title arrives, then bind a holder for it and click it. The intent that
 * the click starts must carry the backend URL plus web/auction. The activity built from that
 * intent must load the same URL into its WebView and hide its progress bar after browsing. The FAB
 * menu's third button must start the same activity with a fixed URL.
 */
package com.selnenia.alfa.features.e_auction

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import app.home.ui.OfferAdapter
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: the e-auction page from Home's promotion (its link from the CMS) and from the FAB menu. */
@RunWith(RobolectricTestRunner::class)
class EAuctionTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /**
         * A pre-order list of a view and all its descendants; a view that is not a ViewGroup
         * yields just itself.
         */
        private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /** Home's promotion with that title, bound and tapped as the carousel shows it. */
        fun tapPromotion(main: Activity, title: String) {
            // first throws NoSuchElementException if no RecyclerView with an OfferAdapter is
            // attached.
            val list = all(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is OfferAdapter }
            val adapter = list.adapter as OfferAdapter
            // The offers arrive asynchronously, so the test waits until the titled one is there;
            // without the wait, indexOfFirst below could return -1.
            AppDriver.settleUntil { adapter.offers.any { it.title == title } }
            // Creating and binding a holder by hand makes the click independent of the carousel's
            // layout and scroll position.
            val holder = adapter.onCreateViewHolder(list, 0)
            adapter.onBindViewHolder(holder, adapter.offers.indexOfFirst { it.title == title })
            holder.itemView.performClick()
            AppDriver.settle()
        }
    }

    @Test fun theAuctionOpensFromHomesPromotionAndTheFabMenu() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        tapPromotion(main, "E-auction")
        val intent = shadowOf(main).nextStartedActivity
        val url = System.getProperty("alfa.backend.url") + "web/auction"
        assertEquals(url, intent.getStringExtra("BelvoRixActivity__url"))
        val auction = Robolectric.buildActivity(BelvoRixActivity::class.java, intent).setup().get()
        AppDriver.settle()
        val page = auction.findWebView()!!
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // browse must report true before the progress bar's visibility is checked.
        assertTrue(AppDriver.browse(auction.window.decorView))
        AppDriver.settle()
        assertEquals(View.GONE, auction.findViewById<View>(R.id.progressBar).visibility)

        // Opens the FAB menu first, so that thirdButton exists to be clicked.
        main.findViewById<View>(R.id.image).performClick()
        main.findViewById<View>(R.id.thirdButton).performClick()
        AppDriver.settle()
        val bids = shadowOf(main).nextStartedActivity
        assertEquals(BelvoRixActivity::class.java.name, bids.component?.className)
        assertEquals("https://bids.example/", bids.getStringExtra("BelvoRixActivity__url"))
    }
}

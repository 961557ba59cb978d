/*
 * Opens the More menu by signing in and tapping the FAB image and then moreButton, then checks
 * where each row leads. The rows lead to a chooser, a URL from resources, BelvoRixActivity, the
 * about destination with a privacy policy page, and the support hub's suggestion form.
 * Destinations inside the main graph are read from the nav_host controller; screens outside it are
 * read from the next intent the activity started. The social media screen is started on its own,
 * and its cards are checked against resource strings and a toast.
 */
package com.selnenia.alfa.features.more

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.e_auction.BelvoRixActivity
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.support.SubmitSuggestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The More menu from the main shell's FAB menu, its rows, the support hub, the privacy policy and the social pages. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * The cast to MainActivity exposes supportFragmentManager; it throws if sign-in lands on
     * another activity.
     */
    private fun nav(main: Activity) =
        (( main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /**
     * Clicks, then settles, so the next assertion sees what the click caused.
     */
    private fun tap(main: Activity, id: Int) {
        main.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    /**
     * Asserting the destination here makes every test fail at the same point if the menu does not
     * open.
     */
    private fun openMore(): Activity {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        tap(main, R.id.image)
        tap(main, R.id.moreButton)
        assertEquals(R.id.moreInfoFragment, nav(main).currentDestination?.id)
        return main
    }

    @Test fun moreMenuRowsReachTheirScreens() {
        val main = openMore()
        tap(main, R.id.cardItem9)
        // Only the action of the started intent is checked for this row.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        tap(main, R.id.cardItem4)
        // The started intent's data must equal the resource URL exactly.
        assertEquals(main.getString(R.string.more_info_url), shadowOf(main).nextStartedActivity.dataString)
        tap(main, R.id.cardItem1)
        assertEquals(BelvoRixActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** J24: the privacy policy row loads the policy page for the app's language into the WebView. */
    @Test fun privacyPolicyLoadsThePolicyPage() {
        val main = openMore()
        tap(main, R.id.cardItem7)
        assertEquals(R.id.nav_about, nav(main).currentDestination?.id)
        val page = findWebView(main.window.decorView)!!
        // \w* accepts any language segment, including an empty one; the backslashes make the dots
        // and the question mark literal.
        assertTrue(shadowOf(page).lastLoadedUrl.matches(Regex("https://www\\.operator\\.example/\\w*/about/privacy-policy\\?dev=m")))
    }

    /**
     * Depth-first: returns the first WebView in child order, or null.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }

    /** J25: the support row opens the hub, whose suggestion card opens the suggestion form. */
    @Test fun supportHubOpensTheSuggestionForm() {
        val main = openMore()
        tap(main, R.id.cardItem5)
        assertEquals(R.id.supportFragment, nav(main).currentDestination?.id)
        tap(main, R.id.cvGeneral)
        assertEquals(SubmitSuggestionsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** J23: the social media screen's cards open the pages the code names. */
    @Test fun socialMediaCardsOpenTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        // The screen is started directly by class name, without sign-in or the menu.
        val social = AppDriver.start(app, SocialMediaActivity::class.java.name)
        AppDriver.settle()
        social.findViewById<View>(R.id.cardItem4).performClick()
        assertEquals(app.getString(R.string.social_media_url), shadowOf(social).nextStartedActivity.dataString)
        social.findViewById<View>(R.id.cardItem5).performClick()
        assertEquals(app.getString(R.string.our_social_pages), shadowOf(social).nextStartedActivity.dataString)
        social.findViewById<View>(R.id.cardItem3).performClick()
        // Only the scheme of this card's target is checked.
        assertEquals("https", shadowOf(social).nextStartedActivity.data?.scheme)
        social.findViewById<View>(R.id.cardItem1).performClick()
        // This card shows a toast; no started intent is checked for it.
        assertEquals(app.getString(R.string.please_submit_to_activate), ShadowToast.getTextOfLatestToast())
    }
}

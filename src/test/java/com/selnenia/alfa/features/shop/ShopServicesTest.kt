/*
 * Robolectric tests of the services catalogue screen. One follows a home promotion to a service's
 * details, to the subscription hand-off and back to the category list. The other opens the details
 * as a guest and checks the login prompt. The helpers walk the whole view tree from the window's
 * decor view: all() flattens it, texts() lists the shown texts, and tap() clicks the nearest
 * clickable holder of a text. Each interaction is followed by AppDriver.settle(), so loads finish
 * before the next assertion.
 */
package com.selnenia.alfa.features.shop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.e_auction.EAuctionTest
import com.selnenia.alfa.features.services.MyServicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D2: the services catalogue (ShopServicesActivity): categories, a category's services, a service's details, subscribe. */
@RunWith(RobolectricTestRunner::class)
class ShopServicesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Depth-first, each parent before its children, and a non-ViewGroup yields only itself. A
     * layout with two text children gives the layout, then the two texts.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Right-to-left and left-to-right marks (U+200F, U+200E) are trimmed from both ends, so shown
     * texts compare equal to plain strings.
     */
    private fun texts(a: Activity) = all(a.window.decorView).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString().trim('\u200F', '\u200E') }

    private fun tap(a: Activity, text: String) {
        // When the text is not shown, the error lists the texts that were, to show what the screen
        // held.
        var v: View? = all(a.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim('\u200F', '\u200E') == text }
            ?: throw AssertionError("no '$text' in ${texts(a)}")
        // Climbs parents until a clickable view is found. If none is, v ends null and the !!
        // throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppDriver.settle()
    }

    /**
     * Starts the activity through its full lifecycle with the given intent, then settles so its
     * first load is done.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(ShopServicesActivity::class.java, intent).setup().get().also { AppDriver.settle() }

    @Test fun aServiceFromTheCatalogueHandsOnToItsSubscription() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        EAuctionTest.tapPromotion(main, "Data 5 GB monthly")
        val fromHome = shadowOf(main).nextStartedActivity
        // The default of -1 makes a missing serviceId extra fail the check.
        assertEquals(4L, fromHome.getLongExtra("serviceId", -1))
        val details = open(fromHome)
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("Data 5 GB monthly", "9")))
        details.findViewById<View>(R.id.subscribeButton).performClick(); AppDriver.settle()
        val subscription = shadowOf(details).nextStartedActivity
        assertEquals(MyServicesActivity::class.java.name, subscription.component?.className)
        // The subscription screen gets its own service_id extra, expected to be 2.
        assertEquals(2L, subscription.getLongExtra("service_id", -1))

        // D2: back from the details lists the categories of the line's type (the route passes it)
        val catalogue = details.also { @Suppress("DEPRECATION") it.onBackPressed(); AppDriver.settle() }
        tap(catalogue, "Information")
        tap(catalogue, "Data 5 GB monthly")
        assertTrue(texts(catalogue).toString(), texts(catalogue).containsAll(listOf("Data 5 GB monthly", "9")))
    }

    /** A guest who subscribes is asked to log in; the dialog's button opens the login screen. */
    @Test fun aGuestIsAskedToLogIn() {
        // No sign-in here, so the app runs as a guest.
        val app = RuntimeEnvironment.getApplication()
        AppDriver.online(app)
        val details = open(Intent(app, ShopServicesActivity::class.java).putExtra("serviceId", 4L).putExtra("serviceTitle", "Data 5 GB monthly"))
        details.findViewById<View>(R.id.subscribeButton).performClick(); AppDriver.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.this_feature_is_only_available_for_customers), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); AppDriver.settle()
        // The dialog's positive button must start LoginActivity from the details screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
    }
}

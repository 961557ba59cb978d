/*
 * Signs in, taps the home bell, and builds NotificationsActivity from the intent that the tap
 * started. The inbox rows are then checked against the line's push logs in the backend. Opening a
 * row must mark it read on the server, and a new MainActivity must then show one fewer unread
 * message on its badge. Each row's deep link must start its own screen, either from the inbox or,
 * for a pending link, from the application. Each test instance copies the logs' Read flags, and
 * restore writes them back after each test, so one test's read marks do not reach the next.
 */
package com.selnenia.alfa.features.notifications

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.dashboard.MyDashboardActivity
import com.selnenia.alfa.features.home.MainActivity
import com.selnenia.alfa.features.offers.OffersActivity
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.MyServicesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inbox from the home bell: the line's messages from the server, read marks, deep links and the unread count. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Reads the backend anew on every call, so assertions see the read marks the app has written.
     */
    private fun logs() = AppDriver.backendState().getAsJsonObject("pushLogs").getAsJsonArray("70123456")
    /**
     * JUnit creates a new instance for each test, so this copy is taken after the class's backend
     * is up and before the test changes anything.
     */
    private val seeded = logs().deepCopy()

    /** The seeded read marks come back after each test. */
    @After fun restore() = seeded.forEachIndexed { i, log -> logs()[i].asJsonObject.add("Read", log.asJsonObject.get("Read")) }

    /**
     * Returns both activities: the main one for its badge and the inbox for its rows.
     */
    private fun openInbox(): Pair<MainActivity, Activity> {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        main.findViewById<View>(R.id.actionButton).performClick()
        AppDriver.settle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NotificationsActivity::class.java.name, next?.component?.className)
        val inbox = Robolectric.buildActivity(NotificationsActivity::class.java, next).setup().get()
        AppDriver.settle()
        return main to inbox
    }

    private fun rows(inbox: Activity): List<View> {
        val list = inbox.findViewById<RecyclerView>(R.id.secondRecycler)
        // Only the RecyclerView's attached children, in layout order, are returned, so a row
        // counts only if it was laid out; five are expected.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(android.R.id.text1).text.toString()

    /** The activity a tap on the row started, directly or through a pending deep link. */
    private fun open(inbox: Activity, row: View): Intent? {
        row.performClick()
        AppDriver.settle()
        // Falls back to the application's queue, where an intent started outside the inbox lands;
        // returns null if nothing was started.
        return shadowOf(inbox).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test fun theHomeBadgeCountsTheUnreadMessagesAndOpeningOneMarksItReadOnTheServer() {
        val (main, inbox) = openInbox()
        // The badge counts unread messages and reads three before any message is opened.
        assertEquals("3", main.findViewById<TextView>(R.id.badge).text.toString())
        assertEquals(listOf("Usage", "Recharge", "News", "Apps", "Weekend"), rows(inbox).map(::title))
        assertEquals("See what is left of your bundles", rows(inbox)[0].findViewById<TextView>(android.R.id.text2).text.toString())

        assertEquals(MyDashboardActivity::class.java.name, open(inbox, rows(inbox)[0])?.component?.className)
        // Reads the backend again: the opened message's Read flag must now be true.
        assertTrue(logs()[0].asJsonObject.get("Read").asBoolean)

        // The next home screen asks the server again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.settle()
        // The new home screen asks the server again and gets one fewer unread message: 3 becomes
        // 2.
        assertEquals("2", again.findViewById<TextView>(R.id.badge).text.toString())
    }

    @Test fun eachMessageFollowsItsDeepLink() {
        val (_, inbox) = openInbox()
        val recharge = open(inbox, rows(inbox)[1])
        assertEquals(PayRechargeActivity::class.java.name, recharge?.component?.className)
        val services = open(inbox, rows(inbox)[2])
        assertEquals(MyServicesActivity::class.java.name, services?.component?.className)
        // The link also passes a service alias as an extra.
        assertEquals("NEWS", services?.getStringExtra("service_alias"))
        val shop = open(inbox, rows(inbox)[3])
        assertEquals(MainActivity::class.java.name, shop?.component?.className)
        // The Navigation library puts the deep link's destination ids in this extra; the last id
        // is the final destination.
        assertEquals(R.id.alfaAppDetailsActivity, shop?.getIntArrayExtra("android-support-nav:controller:deepLinkIds")?.last())
        assertEquals(OffersActivity::class.java.name, open(inbox, rows(inbox)[4])?.component?.className)
    }
}

/*
 * Checks the usage dashboard and the bill history it opens, for a postpaid line and a prepaid
 * line. billHistory signs in through MainTabsTest's helpers, opens the usage tab, taps the
 * dashboard's button and builds MyBillHistoryActivity from the intent that the tap started. rows
 * lays out the history list so that its rows exist as child views. visibleTexts collects what is
 * actually shown. The postpaid test opens one bill's invoice, and polls for a brief error for a
 * bill without one.
 */
package com.selnenia.alfa.features.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainTabsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The postpaid dashboard and its bill history (J12, J13): the bills from the backend, a bill's invoice, a bill without one. */
@RunWith(RobolectricTestRunner::class)
class BillHistoryTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** From the dashboard's button, as the user goes: the history screen that it starts. */
    private fun billHistory(number: String): Activity {
        val main = MainTabsTest.signIn(number)
        MainTabsTest.tap(main, R.id.usageFragment)
        // Only the postpaid line gets the dashboard's postpaid label, info block and header
        // checks. The prepaid line goes straight to the button.
        if (number == "71987654") {
            assertEquals(main.getString(R.string.postpaid), MainTabsTest.text(main, R.id.dbDoneDate))
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.postpaidInfo).visibility)
            assertEquals(main.getString(R.string.pay_header_postpaid), MainTabsTest.text(main, R.id.headerLabel))
        }
        // The button with this id starts the bill history screen.
        MainTabsTest.tap(main, R.id.btnRedeemVoucher)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MyBillHistoryActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(MyBillHistoryActivity::class.java, started).setup().get().also { AppDriver.settle() }
    }

    /**
     * Finds the first RecyclerView under the history fragment, depth first. It measures the list
     * and lays it out at a fixed 1000 by 2000 so that its rows are created as child views before
     * they are read.
     */
    private fun rows(history: Activity): List<View> {
        fun recycler(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
        val list = recycler(history.findViewById(R.id.billHistoryFragment))!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Hidden views and everything beneath them add nothing. Only shown TextViews give text.
     */
    private fun visibleTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun aPostpaidBillsInvoiceOpensAndABillWithoutOneShowsTheError() {
        val history = billHistory("71987654")
        val rows = rows(history)
        assertEquals(listOf("B-2024-12", "B-2025-01"), rows.map { it.findViewById<TextView>(R.id.download_bill_text).text.toString() })

        // Only the second row's bill has an invoice, and its click starts ACTION_VIEW on the
        // invoice address.
        rows[1].findViewById<View>(R.id.download_button).performClick(); AppDriver.settle()
        val invoice = shadowOf(history).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        assertEquals("https://www.operator.example/invoices/71987654/B-2025-01.pdf", invoice.dataString)

        // the snackbar shows for a moment once the answer is back: looked for while the answer comes
        rows[0].findViewById<View>(R.id.download_button).performClick()
        val error = history.getString(R.string.general_something_went_wrong)
        // Polls up to 50 times. Each pass moves the main looper on by 100 ms and sleeps 20 ms so
        // the background answer can arrive. That allows up to 5 s of looper time and about 1 s of
        // real time to catch the snackbar while it shows.
        assertTrue((1..50).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            error in visibleTexts(history.window.decorView)
        })
        // The failed download starts nothing.
        assertNull(shadowOf(history).nextStartedActivity)
    }

    @Test fun aPrepaidLineListsItsRechargesWithoutInvoices() {
        val history = billHistory("70123456")
        val rows = rows(history)
        // The distinct visibilities must be exactly INVISIBLE. That means every row hides its
        // download button, and there must be at least one row, since an empty list would not
        // match.
        assertEquals(listOf(View.INVISIBLE), rows.map { it.findViewById<View>(R.id.download_button).visibility }.distinct())
        assertNotNull(rows.flatMap { visibleTexts(it) }.firstOrNull { it.contains("2025-01-03") })
    }
}

/*
 * Checks that the support hub's questions card leads to TroubleshootingActivity and that its pages
 * show CMS topics with answers. The test signs in, taps a fixed chain of views on MainActivity,
 * and captures the activity intent. It builds the screen from that intent, then reads each pager
 * page's first row through firstRow. firstRow selects and settles a page before reading its view,
 * so it must be called after the screen is set up.
 */
package com.selnenia.alfa.features.troubleshooting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J31: the support hub's questions card opens the CMS's FAQs and troubleshooting topics, each with its answer. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootingTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** The first row of the pager's page [position], as its list lays it out, as (title, answer). */
    private fun firstRow(pager: ViewPager, position: Int): Pair<String, String> {
        // Selects the page without animation and settles it, so the page's fragment has created
        // its view before requireView runs.
        pager.setCurrentItem(position, false); AppDriver.settle()
        // The cast assumes the adapter's pages are fragments.
        val page = pager.adapter!!.instantiateItem(pager, position) as Fragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.listView)
        // An AT_MOST height lets the list size itself to its content, up to 1920 pixels. The
        // layout then uses that measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.getChildAt(0)
        return row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.body).text.toString()
    }

    @Test fun theQuestionsCardShowsTheFaqsAndTheTroubleshootingTopicsWithTheirAnswers() {
        val main = AppDriver.signIn("70123456", "Passw0rd!") as MainActivity
        // The views are tapped in this order, with a settle after each tap, so each screen can
        // react before the next view is looked up.
        for (id in listOf(R.id.image, R.id.moreButton, R.id.cardItem5, R.id.cvQuestionVideos)) {
            main.findViewById<View>(id).performClick(); AppDriver.settle()
        }
        // If no activity was started, nextStartedActivity is null and the component access below
        // throws a NullPointerException.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TroubleshootingActivity::class.java.name, intent.component?.className)
        // Under Robolectric, startActivity only records the intent, so the screen is built here
        // from the captured intent.
        val screen = Robolectric.buildActivity(TroubleshootingActivity::class.java, intent).setup().get()
        AppDriver.settle()
        val pager = screen.findViewById<ViewPager>(R.id.pager)
        assertEquals(listOf("FAQs", "Network"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals("How do I recharge?" to "Use a scratch card under Recharge.", firstRow(pager, 0))
        assertEquals("No signal" to "Restart the phone.", firstRow(pager, 1))
    }
}

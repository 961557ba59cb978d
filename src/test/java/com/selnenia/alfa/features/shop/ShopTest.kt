package com.selnenia.alfa.features.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the shop from the main shell's route to it, its tabs with the CMS's plan categories and the operator's apps. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        fun signIn(): Activity = AppDriver.signIn("70123456", AppDriver.backendState().getAsJsonArray("subscribers")
            .map { it.asJsonObject }.first { it.get("MobileNumber").asString == "70123456" }.get("Password").asString)
    }

    /** The shown page's list row [position], bound by the list's own adapter as the list would bind it. */
    @Suppress("UNCHECKED_CAST")
    private fun row(pager: ViewPager, position: Int): View {
        val page = (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as androidx.fragment.app.Fragment
        val list = all(page.requireView()).filterIsInstance<RecyclerView>().first { it.adapter != null }
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test fun theShopsTabsShowThePlanCategoriesAndTheOperatorsApps() {
        val main = signIn()
        val nav = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        nav.navigate(R.id.shopFragment, bundleOf("sectionToShow" to 0)); AppDriver.settle()
        val pager = main.findViewById<ViewPager>(R.id.pager)
        assertEquals("Postpaid", row(pager, 0).findViewById<TextView>(R.id.titleText).text.toString().trim('\u200F'))
        pager.setCurrentItem(pager.adapter!!.count - 1, false); AppDriver.settle()
        assertEquals("TV", row(pager, 0).findViewById<TextView>(R.id.rightLayout).text.toString())
        row(pager, 0).performClick(); AppDriver.settle()
        val details = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals("com.selnenia.alfa.features.apps.AlfaAppDetailsActivity", details.component?.className)
        assertEquals(1L, details.getLongExtra("id", -1))
    }
}

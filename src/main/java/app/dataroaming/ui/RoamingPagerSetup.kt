/*
 * Builds the tab list for the roaming pager, keeps the same page selected when the page count
 * changes, installs the page adapter, and links the tabs to the pager in a coroutine that runs for
 * the life of the fragment's view. The tab list always has four slots; the details slot is null
 * when the summary has no data entries. The returned Job belongs to the caller, and cancelling it
 * detaches the tab mediator.
 */
package app.dataroaming.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BindingAdapter
import com.selnenia.alfa.R
import com.google.android.material.tabs.TabLayout
import dataroaming.RoamingSummary
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object  RoamingPagerSetup {
    fun setupDataRoamingPager(
        fragment: Fragment,
        tabLayout: TabLayout, viewPager: ViewPager2,
        dataRoaming: RoamingSummary,
        adapter: BindingAdapter<*>
    ): Job {
        val tabNames = arrayListOf(
            R.string.label_infoRate,
            if (dataRoaming.hasDataEntries()) R.string.details else null,
            R.string.label_history, R.string.label_providers
        )


        // When the page count changes, shift the selection so the same page stays selected.
        val lastPagerAdapter = viewPager.adapter
        // This uses the old adapter, because the new one is only assigned below. For example, an
        // old adapter with 3 pages on page 2 and a new list of 4 gives page 3.
        val lastPos =
            if (lastPagerAdapter == null || lastPagerAdapter.itemCount == tabNames.size)
                viewPager.currentItem
            else if (viewPager.currentItem < 1)
                viewPager.currentItem
            else if (tabNames.size > (viewPager.adapter?.itemCount ?: 0))
                viewPager.currentItem + 1
            else
                viewPager.currentItem - 1

        viewPager.adapter = adapter
        // The job runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        val job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            SetupPagerCoroutine(tabLayout, viewPager, tabNames).run()
        }

        // This runs after the new adapter is set, so the position is checked against the new page
        // count, and the jump is not animated.
        viewPager.setCurrentItem(lastPos, false)

        return job
    }
}

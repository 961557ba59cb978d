/*
 * Supplies the four pages of the data-roaming pager, creating a new fragment each time a position
 * is requested.
 */
package app.dataroaming.ui

import androidx.fragment.app.Fragment
import app.pager.BasePagerAdapter
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment

internal class DataRoamingPagerAdapter(
        fragment: DataRoamingFragment
): BasePagerAdapter(fragment) {

    override fun getItemCount(): Int = 4

    /** The pages in tab order: search, compare, more info, tips. */
    override fun createFragment(position: Int): Fragment = when (position) {
        // Any position other than 0 to 2, even one out of range, yields the tips page.
        0 -> DataRoamingSearchFragment()
        1 -> RoamingCompareFragment()
        2 -> DataRoamingMoreInfoFragment()
        else -> DataRoamingTipsFragment()
    }

}

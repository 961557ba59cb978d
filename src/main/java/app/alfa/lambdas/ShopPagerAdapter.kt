/*
 * Supplies one pager page per ParcelItem. The page count and titles come straight from categories,
 * and each page's fragment is chosen by the item's title code.
 */
package app.alfa.lambdas

import Q.c_2
import androidx.fragment.app.E_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.ParcelItem
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment

class ShopPagerAdapter(fm: FragmentManager, val categories: ArrayList<ParcelItem>) : E_2(fm) {

    override fun getCount(): Int = categories.size

    /**
     * Indexes the list directly, so an index at or past categories.size throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(index: Int): CharSequence? {
        return categories[index].subtitle
    }

    override fun getItem(position: Int): Fragment {
        val section = categories.getOrNull(position)
        // A title match implies section is non-null, so the !! cannot throw. Titles 2 and 3 share
        // ShopSectionFragment; for example, position 0 with title "5" yields ShopAppsFragment.
        when (section?.title) {
            "1" -> return ShopPlansFragment()
            "5" -> return ShopAppsFragment()
            "2" -> return ShopSectionFragment.newInstance(section!!)
            "3" -> return ShopSectionFragment.newInstance(section!!)
            "6" -> return DataRoamingFragment().apply {
                // Both arguments built by c_2.a are false.
                arguments = c_2.a(
                        Pair("DataRoamingFragment__from_app_start", false),
                        Pair("DataRoamingFragment__apiTimedOut", false))
            }
        }
        // An unknown or null title, or a position outside the list, falls back to an empty
        // Fragment instead of throwing.
        return Fragment()
    }
}

/*
 * Supplies one pager page per store category, plus a leading page with no category. Each page is a
 * fragment that receives its category through its arguments.
 */
package app.telnorex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.dto.StoreCategory

class CategoryPagerAdapter(
    val context: androidx.fragment.app.FragmentActivity, fragmentManager: FragmentManager,
    val categories: List<StoreCategory>, listMode: Boolean
) : androidx.fragment.app.E_2(fragmentManager) {
    /**
     * With three categories there are four pages: page 0 gets a null category, and page 2 shows
     * categories[1].
     */
    override fun getCount() = categories.size + 1
    /**
     * Together with notifyDataSetChanged in the listMode setter, this makes the pager rebuild
     * every page with the new fragment type.
     */
    override fun getItemPosition(obj: Any) = PagerAdapter.POSITION_NONE
    override fun getPageTitle(i: Int): CharSequence { return categories.getOrNull(i - 1)?.categoryName ?: context.getString(2132017222) }
    var listMode: Boolean = listMode
        set(value) { field = value; notifyDataSetChanged() }
    fun changeListMode(listMode: Boolean) { this.listMode = listMode }
    override fun getItem(i: Int): Fragment = categories.getOrNull(i - 1).let { category ->
        if (listMode)
            // When listMode is true the page is the map fragment; when it is false, the list
            // fragment.
            TelnoRexMapFragment().apply { arguments = Bundle().apply { putParcelable("com.selnenia.alfa.features.telnorex.TelnoRexMapFragment__category", category) } }
        else
            TelnoRexListFragment().apply { arguments = Bundle().apply { putParcelable("com.selnenia.alfa.features.telnorex.TelnoRexListFragment__category", category) } }
    }
}

package app.services.ui

import androidx.fragment.app.B_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selnenia.alfa.R

/**
 * Pager adapter with two pages, plus a third when serviceType is set.
 */
class ServicesPagerAdapter(
    fm: FragmentManager,
    private val context: FragmentActivity,
    private val serviceType: String?,
) : B_2(fm) {

    /**
     * Any non-null serviceType, even an empty one, adds the third page.
     */
    override fun getCount(): Int {
        // always 2 pages, plus a 3rd if we have a valid serviceType
        return if (serviceType != null) 3 else 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.all_services)
            1 -> context.getString(R.string.my_services)
            // Only reachable when serviceType is non-null, since getCount returns 2 otherwise;
            // positions past 2 get no title.
            2 -> context.getString(R.string.other_services)
            else -> null
        }
    }
}

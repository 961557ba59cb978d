package app.services.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.B_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selnenia.alfa.R
import com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment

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

    /**
     * All services, then the user's own services (the flag MyServicesFragment reads), then the
     * TelleNex numbers of the selected service.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> MyServicesFragment()
        1 -> MyServicesFragment().apply {
            arguments = bundleOf("com.selnenia.alfa.features.services.MyServicesFragment_enabled" to true)
        }
        else -> TelleNexNumbersFragment().apply { arguments = bundleOf("serviceAlias" to serviceType) }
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

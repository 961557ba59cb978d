/*
 * Supplies one TroubleshootingChildFragment per tab title. The title is also passed as the
 * fragment's id argument, which the child uses to load that tab's sections.
 */
package app.troubleshooting

import android.os.Bundle
import androidx.fragment.app.E_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.w_2

class TroubleshootingPagerAdapter(private val tabsTitles: List<String>,
                                  fm: w_2)
    : E_2(fm) {


    override fun getCount(): Int {
        return tabsTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabsTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        val title = tabsTitles[position]
        // Builds a new fragment on every call.
        return TroubleshootingChildFragment().apply {
            arguments = Bundle().apply {
                putString("id", title)
            }
        }
    }

}

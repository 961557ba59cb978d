package app.features.observe

import android.graphics.Typeface
import app.features.observe.TabTextStyler.setTabTextStyle
import com.google.android.material.tabs.TabLayout

/**
 * All three callbacks go through setTabTextStyle. onTabUnselected applies NORMAL, while onTabSelected and onTabReselected both apply BOLD.
 */
class TabBoldingListener(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) = setTabTextStyle(tabLayout, tab, Typeface.NORMAL)

    override fun onTabSelected(tab: TabLayout.Tab) = setTabTextStyle(tabLayout, tab, Typeface.BOLD)

    override fun onTabReselected(tab: TabLayout.Tab) = setTabTextStyle(tabLayout, tab, Typeface.BOLD)
}

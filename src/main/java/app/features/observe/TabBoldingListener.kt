package app.features.observe

import android.graphics.Typeface
import app.features.observe.TabTextStyler.setTabTextStyle
import com.google.android.material.tabs.TabLayout

/**
 * All three callbacks go through setTabTextStyle. c applies NORMAL, while a and b both apply BOLD.
 */
class TabBoldingListener(private val tabLayout: TabLayout) : TabLayout.d_2 {
    override fun c(tab: TabLayout.g_2) = setTabTextStyle(tabLayout, tab, Typeface.NORMAL)

    override fun b(tab: TabLayout.g_2) = setTabTextStyle(tabLayout, tab, Typeface.BOLD)

    override fun a(tab: TabLayout.g_2) = setTabTextStyle(tabLayout, tab, Typeface.BOLD)
}

package app.tabs

import app.dataroaming.ui.TabTextStyler
import com.google.android.material.tabs.TabLayout

/** Restyles a tab's text when it is selected or unselected. */
class TabSelectionListener(
    private val styler: (TabLayout.Tab?, Boolean) -> Unit = TabTextStyler
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) = styler(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab?) = styler(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

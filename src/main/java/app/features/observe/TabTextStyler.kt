package app.features.observe

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

object TabTextStyler {
    @JvmStatic
    fun setTabTextStyle(layout: TabLayout, tab: TabLayout.Tab, @Typeface.Style style: Int) {
        // The lookup goes from the first child, to the child at index tab.position, to that group's
        // second child. If any step is missing or has an unexpected type, the call silently does
        // nothing.
        val linear = layout.getChildAt(0) as? ViewGroup

        val group = linear?.getChildAt(tab.position) as? ViewGroup

        val view = group?.getChildAt(1) as? TextView

        view?.let {
            // The typeface is only reset when its style differs, which avoids redundant relayouts
            // on repeated callbacks.
            if (it.typeface?.style != style) {
                it.setTypeface(Typeface.create(it.typeface, style), style)
            }
        }
    }

    /** The receiver form the tab dispatchers call. */
    @JvmStatic
    @JvmName("setTabTextStyleOf")
    fun TabLayout.setTabTextStyle(tab: TabLayout.Tab, @Typeface.Style style: Int) = setTabTextStyle(this, tab, style)
}

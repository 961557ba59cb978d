/*
 * Restyles the text of a tab when its selection changes: selected tabs get the blue_1 colour and a
 * bold font, and others get text_color_1 and the default font. It is a plain function value, so it
 * can be passed wherever a (Tab?, Boolean) callback is expected.
 */
package app.dataroaming.ui

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.selnenia.alfa.R
import com.google.android.material.tabs.TabLayout

object TabTextStyler : (TabLayout.Tab?, Boolean) -> Unit {
    /**
     * Only direct TextView children of the tab view are styled. A null tab, or a tab view that is
     * not a ViewGroup, changes nothing.
     */
    override fun invoke(tab: TabLayout.Tab?, selected: Boolean) {
        (tab?.view as? ViewGroup)?.children
            ?.filterIsInstance<TextView>()
            ?.forEach { tv ->
                if (selected) {
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.blue_1))
                    tv.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.text_color_1))
                    tv.typeface = Typeface.DEFAULT
                }
            }
    }
}

package app.sheets

import android.view.MenuItem
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment

/**
 * Row taps of the menu sheets. Kind 3 is the suggestions screen's contact-us sheet: the tapped item
 * goes to the screen's own options-menu handling.
 */
class MenuItemDispatcher(val kind: Int, val target: Any) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        (target as SubmitSuggestionsFragment).onOptionsItemSelected(item)
}

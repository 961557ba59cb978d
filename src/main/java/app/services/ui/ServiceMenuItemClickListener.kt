/*
 * Handles a popup menu choice for one number: one item calls the holder's navigator and another
 * calls its listener, each with that number.
 */
package app.services.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.selnenia.alfa.R

internal class ServiceMenuItemClickListener(private val fragment: PreferredNumbersAdapter, private val number: String) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Unknown items return false so other handlers can take them; handled items return true to
        // consume the click.
        if (itemId != R.id.action_open) {
            if (itemId != 2131362268) {
                return false
            }
            fragment.listener(number)
        } else {
            fragment.navigator(number)
        }
        return true
    }
}

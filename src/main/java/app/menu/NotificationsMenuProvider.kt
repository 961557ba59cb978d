/*
 * Inflates a menu, shows the badge count on the notifications item's action view, and routes taps
 * on the badge area and on the menu item to actions. The count is read only when the menu is
 * created.
 */
package app.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.MenuProvider
import app.alfa.lambdas.ClickActionListener
import app.util2.setBadgeCount
import com.selnenia.alfa.R

class NotificationsMenuProvider(
    private val menuRes: Int,
    val onAction: () -> Unit
) : MenuProvider {

    /**
     * Changing this has no visible effect until the options menu is invalidated and onCreateMenu
     * runs again.
     */
    var badgeCount: Int = 0

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(menuRes, menu)

        menu.findItem(R.id.notificationsMenuItem)?.actionView?.run {
            findViewById<TextView>(R.id.tv_badge)?.run {
                // A count of zero or less hides the badge with INVISIBLE, so it still takes up its
                // space.
                if (badgeCount <= 0)
                    visibility = View.INVISIBLE
                else {
                    visibility = View.VISIBLE
                    setBadgeCount(this, badgeCount)
                }
            }

            findViewById<View>(R.id.ll_badge)?.run{
                // Taps on an action view do not reach onMenuItemSelected, so the badge area needs
                // its own listener.
                setOnClickListener(ClickActionListener(6, this@NotificationsMenuProvider))
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) { }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.notificationsMenuItem -> {
                // Returning true marks the selection as handled.
                onAction(); true
            }
            else -> false
        }
}

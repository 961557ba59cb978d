/*
 * Keeps a bottom navigation menu's checked item in step with the NavController's current
 * destination. On each change it walks up from the new destination through its parent graphs and
 * checks any menu item whose id matches one of them. The view is held weakly, and once it has been
 * collected the listener unregisters itself from the controller it was built with.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

class BottomNavigationSyncListener(private val navViewRef: WeakReference<BottomNavigationView>, private val controller: NavController, navView: BottomNavigationView) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val navView = this.navViewRef.get()
        if (navView == null) {
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        val menu = navView.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            val itemId = item.getItemId()
            var match: NavDestination? = destination
            // Example: destination 5 sits inside graph 2, and the item id is 2. The loop moves
            // from 5 to 2 and stops, so the item is checked.
            while (match != null && match.id != itemId) {
                if (match.parent == null) {
                    break
                }
                match = match.parent
            }
            // The loop also exits at the root, so the id must be rechecked here.
            if (match != null && match.id == itemId) {
                item.setChecked(true)
            }
        }
    }
}

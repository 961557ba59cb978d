package bottomnav

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom bar selection: navigates to the destination with the item's id. The id list is read
 * through the lambda, so a lazy list is only built on the first selection.
 */
class NavItemSelectedListener(
    private val itemIds: () -> List<Int>,
    private val navController: NavController,
    private val navView: BottomNavigationView
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId !in itemIds()) return false
        if (navController.graph.findNode(item.itemId) == null) return false
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestinationId, false)
            .build()
        navController.navigate(item.itemId, null, options)
        return true
    }
}

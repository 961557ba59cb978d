/*
 * Restyles the main screen on every navigation destination change. The bottom bar, the toolbar,
 * the status bar and a divider all change. The bottom bar's visibility, background and light or
 * dark icon set are handled first. The toolbar is configured per destination only when the
 * activity's binding exists. Last, the divider is shown for a few destinations. State comes from
 * the activity (menuItemIds, binding, insetsView) and from the session locale in AppDependencies,
 * which is read again on each change.
 */
package app.home.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.AppDependencies
import app.binding.ConstraintNavToolbarBinding
import app.injection2.setLightNavigationIcons
import app.injection2.setLightStatusIcons
import altavia.getLabelResId
import altavia.getTitleResId
import com.selnenia.alfa.R
import com.selnenia.alfa.features.home.MainActivity

class DestinationChangeListener(
    private val binding: ConstraintNavToolbarBinding,
    private val activity: MainActivity
) : androidx.navigation.NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: z1.m_2,
        destination: z1.A_2,
        arguments: android.os.Bundle?
    ) {
        val bottomNav = binding.bottomNavigation


        // The bar shows only when destination.id is in the current value of activity.menuItemIds
        // and is hidden for every other destination.
        val shouldShowNav = destination.id in activity.menuItemIds
        bottomNav.isVisible = shouldShowNav

        // The home screen uses its own bottom bar background and icon set
        if (destination.id == R.id.homeFragment) {
            // Background and icons are set on every change in both branches, so leaving home
            // restores the dark set and the regular background.
            bottomNav.setItemBackground(ColorDrawable(ContextCompat.getColor(activity, R.color.home_nav_background)))
            val menu = bottomNav.menu
            menu.findItem(R.id.homeFragment)?.setIcon(R.drawable.ic_home_light)
            menu.findItem(R.id.usageFragment)?.setIcon(R.drawable.ic_usage_light)
            menu.findItem(R.id.dashboardFragment)?.setIcon(R.drawable.ic_dashboard_light)
            menu.findItem(R.id.walletFragment)?.setIcon(R.drawable.ic_wallet_light)
            menu.findItem(R.id.chargingFragment)?.setIcon(R.drawable.ic_charging_light)
            menu.findItem(R.id.profileFragment)?.setIcon(R.drawable.ic_profile_light)
        } else {
            bottomNav.setItemBackground(ColorDrawable(ContextCompat.getColor(activity, R.color.nav_background)))
            val menu = bottomNav.menu
            menu.findItem(R.id.homeFragment)?.setIcon(R.drawable.ic_home_dark)
            menu.findItem(R.id.usageFragment)?.setIcon(R.drawable.ic_usage_dark)
            menu.findItem(R.id.dashboardFragment)?.setIcon(R.drawable.ic_dashboard_dark)
            menu.findItem(R.id.walletFragment)?.setIcon(R.drawable.ic_wallet_dark)
            menu.findItem(R.id.chargingFragment)?.setIcon(R.drawable.ic_charging_dark)
            menu.findItem(R.id.profileFragment)?.setIcon(R.drawable.ic_profile_dark)
        }

        // 2- تحديث وضعية الـ Toolbar والأيقونات
        val viewBinding = activity.binding
        // A null activity binding skips all toolbar changes, but the bottom bar and divider are
        // still updated.
        if (viewBinding != null) {
            val toolbar = (viewBinding as ConstraintNavToolbarBinding).toolbar

            when (destination.id) {
                // Dashboard, profile, wallet and charging show the locale's label logo and no
                // navigation icon. Only dashboard and charging set a title; profile and wallet
                // keep whatever title the toolbar already has.
                R.id.dashboardFragment -> {
                    toolbar.isVisible = true
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setLogo(session.locale.getLabelResId())
                    toolbar.navigationIcon = null
                    toolbar.setBackgroundColor(Color.WHITE)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.gray9))
                    toolbar.setTitle(R.string.dashboard_title)
                    applyToolbarStyle(toolbar)
                }
                R.id.homeFragment -> {
                    // Home hides the toolbar and, unlike most branches, does not call
                    // applyToolbarStyle. The status bar colour and the toolbar margin therefore
                    // stay as the previous destination left them.
                    toolbar.isVisible = false
                    activity.setLightStatusIcons(false)

                    activity.setSupportActionBar(toolbar)
                }
                R.id.profileFragment -> {
                    toolbar.isVisible = true
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setLogo(session.locale.getLabelResId())
                    toolbar.navigationIcon = null
                    toolbar.setBackgroundColor(Color.WHITE)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.gray9))
                    applyToolbarStyle(toolbar)
                }
                R.id.walletFragment -> {
                    toolbar.isVisible = true
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setLogo(session.locale.getLabelResId())
                    toolbar.navigationIcon = null
                    toolbar.setBackgroundColor(Color.WHITE)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.gray9))
                    applyToolbarStyle(toolbar)
                }
                R.id.usageFragment -> {
                    toolbar.isVisible = true
                    // Usage and settings clear the logo and use the locale's title resource as the
                    // navigation icon instead.
                    toolbar.logo = null
                    activity.x()?.setDisplayHomeAsUpEnabled(true)
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setNavigationIcon(session.locale.getTitleResId())
                    toolbar.setBackgroundColor(Color.WHITE)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.gray9))
                    applyToolbarStyle(toolbar)
                }
                R.id.settingsFragment -> {
                    toolbar.isVisible = true
                    toolbar.logo = null
                    activity.x()?.setDisplayHomeAsUpEnabled(true)
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setNavigationIcon(session.locale.getTitleResId())
                    toolbar.setBackgroundColor(Color.WHITE)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.gray9))
                    applyToolbarStyle(toolbar)
                }
                R.id.chargingFragment -> {
                    toolbar.isVisible = true
                    val session = AppDependencies.dataHolder.session.get()
                    toolbar.setLogo(session.locale.getLabelResId())
                    toolbar.navigationIcon = null
                    // Charging draws a transparent toolbar with white title text and does not call
                    // applyToolbarStyle, so the white status bar is not forced here.
                    toolbar.setBackgroundColor(Color.TRANSPARENT)
                    toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.white))
                    toolbar.setTitle(R.string.charging_title)
                    activity.setLightStatusIcons(false)

                    activity.setSupportActionBar(toolbar)
                }
                else -> applyToolbarStyle(toolbar)
            }
        }


        val items1 = arrayOf(
            R.id.homeFragment,
            R.id.walletFragment,
            R.id.chargingFragment,
        )

        val nav = binding.contentBinding.dividerView

        // The divider shows only for home, wallet and charging and is hidden for every other
        // destination.
        nav.isVisible = destination.id in items1

    }



    // White status bar with dark navigation icons and the toolbar flush to the top
    private fun applyToolbarStyle(
        toolbar: Toolbar,
    ) {
        // If insetsView is null, the status bar colour is left unchanged, but the navigation icons
        // and margin are still applied.
        activity.insetsView?.setStatusBarColor(Color.WHITE)
        activity.setLightNavigationIcons(true)
        val lp = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is reset to zero each time, undoing any margin the toolbar had before.
        lp.topMargin = 0
        toolbar.layoutParams = lp
    }
}

/*
 * Hosts the shop-services navigation graph and, when launched with a service id, jumps straight to
 * that service's details. onCreate applies bar colours and the layout, then sets a toolbar
 * navigation icon chosen from the session's icon style. If an id is present, it navigates to
 * serviceDetailsFragment with a bundle keyed "id", "title" and "link", the keys
 * ShopServiceDetailsFragmentArgs.fromBundle reads. It then registers a destination listener on the
 * same nav controller. Up navigation is delegated to handleNavigateUp, and the argument fields are
 * lazy, so they are read only when first used.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.widget.TextView
import routing.findNavController
import androidx.navigation.navArgs
import androidx.navigation.navOptions
import com.selnenia.alfa.R
import app.injection2.applySystemBarColors
import app.base.AppDependencies
import routing.handleNavigateUp
import app.alfa.lambdas.HiltActivity
import app.alfa.lambdas.ToolbarVisibilityListener
import style.navigationIconFor

class ShopServicesActivity : HiltActivity() {

    private val argsLazy = navArgs<ShopServicesActivityArgs>()
    /**
     * An id of -1 means no service and becomes null, so the jump to the details screen below is
     * skipped.
     */
    private val serviceId by lazy { argsLazy.value.serviceId.takeIf { it != -1L } }
    private val serviceTitle by lazy { argsLazy.value.serviceTitle }
    private val serviceLink by lazy { argsLazy.value.serviceLink }
    private val lineType by lazy { argsLazy.value.lineType }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarColors(this, -1, 2)
        inflateContent(R.layout.manage_services_activity, false, true, R.layout.toolbar_main, true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.let { toolbar ->
            val session = AppDependencies.dataHolder.session.get()
            toolbar.setNavigationIcon(navigationIconFor(session.iconStyle()))
        }

        // Opened with a service id: go straight to that service's details
        serviceId?.let {
            val args = Bundle()
            args.putLong("id", it)
            // A missing title is sent as an empty string because fromBundle rejects a null title;
            // the link may stay null since it is optional.
            args.putString("title", serviceTitle ?: "")
            args.putString("link", serviceLink)
            // launchSingleTop stops the details destination from being stacked twice when it is
            // already on top.
            val options = navOptions { launchSingleTop = true }
            findNavController(R.id.nav_host_fragment).navigate(R.id.serviceDetailsFragment, args, options)
        }
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(
            ToolbarVisibilityListener(
                toolbarTitle,
                this
            )
        )
    }

    /**
     * Always reports the up event as handled, whatever handleNavigateUp does with it.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleNavigateUp(findNavController(R.id.nav_host_fragment), this)
        return true
    }
}

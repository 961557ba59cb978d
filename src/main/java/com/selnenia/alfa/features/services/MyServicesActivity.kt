/*
 * Hosts the services navigation graph and opens it on the service details screen chosen from the
 * launching Intent's extras. When the app is debuggable, onCreate shows only a non-cancelable
 * dialog whose OK button finishes the activity. Otherwise it sets up the toolbar and title, then
 * navigates with the first extra present: service id, then alias, then info id, each with its own
 * NavOptions. After that it keeps the toolbar in step with each destination. IntentFactory builds
 * the launching Intents, and MyServicesParentFragment reads the fleet providers.
 */
package com.selnenia.alfa.features.services

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.data.mapping.isAppDebuggable
import app.dialog.AlertDialogBuilder
import app.injection2.applySystemBarColors
import navigation.NavigationHelper
import helpers.DialogHelper
import app.plans.ToolbarNavListener
import app.services.ui.DeleteNavOptionsFactory
import app.services.ui.InjectableActivity
import app.services.ui.NavOptionsFactory
import app.services.ui.ServiceNavOptionsFactory
import com.selnenia.alfa.R
import com.onesignal.FragmentResultHelper

class MyServicesActivity : InjectableActivity() {
    /**
     * Lazy, so the Intent is read on first use. It gives null when service_id is missing or equals
     * NO_EXTRA, so a passed id of -1 also reads as absent.
     */
    val serviceIdProvider = lazy {
        intent.getLongExtra("service_id", NO_EXTRA).takeIf { it != NO_EXTRA }
    }

    val serviceAliasProvider = lazy {
        intent.getStringExtra("service_alias")
    }

    val serviceInfoIdProvider = lazy {
        intent.getLongExtra("service_info_id", NO_EXTRA).takeIf { it != NO_EXTRA }
    }

    /**
     * Read by MyServicesParentFragment to fill the shared view model's fleet fields; null when the
     * extra was not passed.
     */
    val fleetUserProvider = lazy { intent.getStringExtra("fleet_user") }

    val fleetUserTypeProvider = lazy { intent.getStringExtra("fleet_user_type") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemBarColors(this, -1, 2)
        this.inflateContent(R.layout.my_services, false, false, 0, false)
        if (isAppDebuggable(this)) {
            val builder = AlertDialogBuilder(this, 0)
            builder.setTitle(R.string.myServices_debug_dialog_title)
            val dialog = builder.setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface?, i: Int ->
                this.finish()
            }
            dialog.setCancelable(false)
            // show() must run before the lookup so the dialog's views exist. The !! throws if the
            // layout has no alertTitle view.
            val titleView = dialog.show().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
            titleView.letterSpacing = -0.05f
            titleView.typeface = Typeface.DEFAULT_BOLD
            // Returning here leaves the toolbar, title and navigation unset, so the dialog is the
            // whole screen until OK closes the activity.
            return
        } else {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            this.setSupportActionBar(toolbar)
            this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar?.setTitle(R.string.myservices_title)
            // A title extra replaces the default title set just above. createIntent puts a title
            // extra (possibly null), while createAliasIntent puts none.
            val title = intent.getStringExtra("title")
            title?.let {
                this.supportActionBar?.title = it
            }
            // The elvis chain stops at the first extra present. For example, an Intent with
            // service_id 5 and an alias navigates with serviceId = 5 and
            // NavOptionsFactory.clearOptions. When none of the three is present, no navigate call
            // is made.
            serviceIdProvider.value?.let {
                val argsBundle = ServiceDetailsFragmentArgs(serviceId = it).toBundle()
                val toolbarNavOptions = FragmentResultHelper.navOptions(NavOptionsFactory.clearOptions)
                NavigationHelper.findNavController(this, R.id.serviceNavHostContainer).navigate(
                    R.id.serviceDetailsFragment, argsBundle, toolbarNavOptions
                )
            } ?: serviceAliasProvider.value?.let {
                val argsBundle = ServiceDetailsFragmentArgs(serviceAlias = it).toBundle()
                val toolbarNavOptions = FragmentResultHelper.navOptions(ServiceNavOptionsFactory.serviceClearOptions)
                NavigationHelper.findNavController(this, R.id.serviceNavHostContainer).navigate(
                    R.id.serviceDetailsFragment, argsBundle, toolbarNavOptions
                )
            } ?: serviceInfoIdProvider.value?.let {
                val argsBundle = ServiceDetailsFragmentArgs(serviceInfoId = it).toBundle()
                val toolbarNavOptions = FragmentResultHelper.navOptions(DeleteNavOptionsFactory.deleteClearOptions)
                NavigationHelper.findNavController(this, R.id.serviceNavHostContainer).navigate(
                    R.id.serviceDetailsFragment, argsBundle, toolbarNavOptions
                )
            }
            // Added after the initial navigate; ToolbarNavListener gets this toolbar for each
            // destination change.
            NavigationHelper.findNavController(this, R.id.serviceNavHostContainer)
                .addOnDestinationChangedListener(ToolbarNavListener(this, toolbar, 1))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is delegated to DialogHelper with this host's NavController. Returning true reports
        // the event as handled in every case.
        DialogHelper.navigateUp(
            NavigationHelper.findNavController(
                this,
                R.id.serviceNavHostContainer
            ), this
        )
        return true
    }

    object IntentFactory {
        /**
         * service_id is only put when non-null, so a null id leaves serviceIdProvider null. The
         * title is always put, null included.
         */
        fun createIntent(fragmentActivity: FragmentActivity?, serviceId: Long?, title : String?): Intent {
            return Intent(fragmentActivity, MyServicesActivity::class.java).apply {
                serviceId?.let {
                    putExtra("service_id", it)
                }
                putExtra("title", title)
            }
        }

        /**
         * Only the alias is set, so onCreate takes the alias branch with serviceClearOptions.
         */
        fun createAliasIntent(context: Context?, serviceAlias: String): Intent {
            return Intent(context, MyServicesActivity::class.java).apply {
                putExtra("service_alias", serviceAlias)
            }
        }
    }

    companion object {
        // Default for long extras; treated as "not passed"
        private const val NO_EXTRA = -1L
    }
}

/*
 * Hosts the plans navigation graph and picks its first screen from the activity's navigation
 * arguments. onCreate sets white system bars, inflates the container with the plans toolbar,
 * styles that toolbar from the current session and adds a top margin to it. A category argument
 * opens the category screen; otherwise a plan id opens the plan details screen; with neither, the
 * graph stays on its own start destination. A ToolbarNavListener is then attached so the title
 * view follows destination changes, and Up is passed to DialogHelper.handleBack.
 */
package com.selnenia.alfa.features.plans

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.navigation.navArgs
import androidx.navigation.navOptions
import app.base.AppDependencies
import helpers.DialogHelper
import app.injection2.applySystemBarColors
import navigation.NavigationHelper
import app.plans.InjectableActivity
import app.plans.PopUpToPlansOptions
import app.plans.PopUpToSimulatorOptions
import app.plans.ToolbarNavListener
import ui.setNavIcon as styleToolbar
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import java.io.Serializable

/**
 * Activity to wrap the plans navigation
 */
class PlansActivity : InjectableActivity() {
    companion object {
        const val NO_FLAGS = 0
    }
    private val argsLazy by navArgs<PlansActivityArgs>()
    /**
     * A planId of -1 marks no plan: takeIf turns it into null, so the details branch below is
     * skipped, while an id such as 42 stays 42.
     */
    private val bundleId by lazy { argsLazy.planId.takeIf { it != -1L } }
    private val bundleTitle by lazy { argsLazy.planTitle }
    private val bundleLink by lazy { argsLazy.planLink }
    private val bundleLineType by lazy { argsLazy.lineType }
    private val bundleCategory by lazy { argsLazy.category }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.applySystemBarColors(Color.WHITE)
        inflateContent(R.layout.main_container, false, true, R.layout.toolbar_plans, true)
        // Enable the Up button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.let { toolbar ->
            styleToolbar(AppDependencies.dataHolder.session.get(), toolbar)
        }
        toolbar?.let { applyTopMargin(it) }
        when {
            // Category is tested first, so when both a category and a plan id are passed, the
            // category screen wins and the id is ignored.
            bundleCategory != null -> bundleCategory?.let { category ->
                val bundle = Bundle()
                // The runtime type check decides how the category goes into the Bundle: as a
                // Parcelable if PlansBundlesCategory implements it, otherwise as a Serializable;
                // if it is neither, an UnsupportedOperationException is thrown before any
                // navigation happens.
                if (Parcelable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                    bundle.putParcelable("category", category as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PlansBundlesCategory::class.java)) {
                        throw UnsupportedOperationException(
                            PlansBundlesCategory::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("category", category as Serializable)
                }
                bundle.putString("option", category.lineType)

                NavigationHelper.navController(this, R.id.navHostFragment).navigate(
                    R.id.plansCategoryFragment,
                    bundle,
                    navOptions(PopUpToPlansOptions.instance::configure)
                )
            }
            bundleId != null -> bundleId?.let { bundleId->
                val bundle = Bundle()
                bundle.putLong("id", bundleId)
                // A missing title is sent as an empty string, while line type and link are passed
                // on even when null.
                bundle.putString("title", bundleTitle ?: "")
                bundle.putString("lineType", bundleLineType)
                bundle.putString("link", bundleLink)
                NavigationHelper.navController(this, R.id.navHostFragment).navigate(
                    R.id.planDetailsFragment,
                    bundle,
                    navOptions(PopUpToSimulatorOptions.instance::configure)
                )
            }
        }

        val title: TextView = findViewById(R.id.title)
        NavigationHelper.navController(this, R.id.navHostFragment).addOnDestinationChangedListener(
            ToolbarNavListener(title, this, 0)
        )
    }
    override fun onSupportNavigateUp(): Boolean {
        DialogHelper.handleBack(NavigationHelper.navController(this, R.id.navHostFragment), this)
        return true
    }
}

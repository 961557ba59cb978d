/*
 * Opens plan details inside its own navigation host when the launching intent asks for a plan,
 * reading the type, id, title and link from intent extras. Only a PLAN type together with a plan
 * id triggers navigation; a BUNDLE type, an unknown or missing type, or a missing id leave the
 * graph on its start destination. A PlansBundlesVisibilityListener is then attached to the title
 * view, and Up is sent to the back-press dispatcher instead of the nav controller.
 */
package com.selnenia.alfa.features.plans

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.navOptions
import app.base.AppDependencies
import app.extras.IntentExtras
import app.injection2.applySystemBarColors
import app.model.PlanType
import navigation.NavigationHelper
import app.plans.InjectableComponentActivity
import app.plans.PlansBundlesVisibilityListener
import app.plans.PopUpToServicesOptions
import ui.setNavIcon as styleToolbar
import com.selnenia.alfa.R

/**
 * Activity to wrap the plans navigation
 */
class PlansBundlesActivity : InjectableComponentActivity() {
    companion object {
        const val NO_FLAGS = 0
    }

    private val bundleType by lazy {
        // From API 33 the type is read through IntentExtras.readPlanBundleType; older versions use
        // getSerializableExtra, where the safe cast gives null for a missing or non-PlanType
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.let { IntentExtras.readPlanBundleType(it) as PlanType? }
        } else {
            intent?.getSerializableExtra("plan_bundle_type") as? PlanType
        }
    }
    /**
     * The -1 default stands for no id, so a missing extra and an explicit -1 both give null.
     */
    private val bundleId by lazy { intent?.getLongExtra("plan_bundle_id",-1L)?.takeIf { it != -1L } }
    private val bundleTitle by lazy { intent?.getStringExtra("plan_bundle_title") }
    private val bundleLink by lazy { intent?.getStringExtra("link") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.applySystemBarColors(Color.WHITE)
        inflateContent(R.layout.container_plan_bundle, false, true, R.layout.toolbar_plans, true)
        // Enable the Up button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.let { toolbar ->
            styleToolbar(AppDependencies.dataHolder.session.get(), toolbar)
        }
        toolbar?.let { applyTopMargin(it) }
        when (bundleType) {
            PlanType.PLAN ->  {
                bundleId?.let { bundleId->
                    val bundle = Bundle()
                    bundle.putLong("id", bundleId)
                    bundle.putString("title", bundleTitle ?: "")
                    // No line type is known here, so the details screen gets a null lineType.
                    bundle.putString("lineType", null)
                    bundle.putString("link", bundleLink)
                    NavigationHelper.navController(this, R.id.plans_bundles_navHostFragment).navigate(
                        R.id.planDetailsFragment,
                        bundle,
                        navOptions(PopUpToServicesOptions.instance::configure)
                    )
                }
            }
            PlanType.BUNDLE -> Unit
            else -> Unit
        }
        val title: TextView = findViewById(R.id.title)
        NavigationHelper.navController(this, R.id.plans_bundles_navHostFragment)
            .addOnDestinationChangedListener(
            PlansBundlesVisibilityListener(title, this)
        )
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}

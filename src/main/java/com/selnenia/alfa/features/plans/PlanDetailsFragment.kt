/*
 * Shows one plan's details. The plan id, title and line type come from the navigation arguments,
 * and the title goes into the action bar. The fragment then registers observers for the plan
 * details and the action events, and only after that asks the view model to load the plan. Loaded
 * details go to showPlanDetails, and action events go to handleAction.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeEvent
import app.features.observe.observeResource
import app.plans.BasePlanDetailsFragment
import app.plans.PlanMigrationDetailsViewModel
import com.selnenia.alfa.R
import app.alfa.lambdas.ShopActionHandler
import app.callbacks.CallbackDispatcher
import app.model.PlanBundleEntity
import app.state.Resource
import app.state.ResourceStatus
import app.binding.FragmentPlanDetailsBinding

class PlanDetailsFragment : BasePlanDetailsFragment<FragmentPlanDetailsBinding, PlanMigrationDetailsViewModel>() {

    override fun getMenuRes(): Int = R.menu.menu_profile_settings

    override fun getAnalyticsScreenName(): String = "ShopDetailsScreen"

    override fun isManageProfile(): Boolean = true

    /**
     * The arguments are parsed lazily because requireArguments only succeeds once the fragment has
     * its arguments. The three fields below all read from this one parsed object.
     */
    private val planArgs: PlanDetailsFragmentArgs by lazy { PlanDetailsFragmentArgs.fromBundle(requireArguments()) }
    private val planId: Long by lazy { planArgs.planId }
    private val planTitle: String by lazy { planArgs.title }
    /**
     * This value may be null, and it is passed unchanged to load together with planId.
     */
    private val planName: String? by lazy { planArgs.lineType }

    /**
     * ViewModelProvider keeps one instance per store and class. Each call in onActivityCreated
     * therefore returns the same fragment-scoped view model rather than a new one.
     */
    override fun createViewModel(): PlanMigrationDetailsViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[PlanMigrationDetailsViewModel::class]

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActionBar()?.title = planTitle
        observeResource(createViewModel().planDetails) { showPlanDetails(it) }
        observeEvent(createViewModel().actions) { handleAction(it) }
        createViewModel().load(planId, planName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // let turns the result of the navigation call into true, which marks the menu item as
            // consumed.
            R.id.btn_settings -> navigateToProfileProfile().let { true }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, FragmentPlanDetailsBinding::inflate, true)

    // The loaded plan fills the screen; a plan event opens the plan's next step, a refused one shows its message.
    fun showPlanDetails(plan: PlanBundleEntity) = ShopActionHandler(14, this).invoke(plan)
    /**
     * An ERROR resource shows its message, or an empty message when it has none. Any other
     * resource dispatches its data only when that data is non-null. An action that is not a
     * Resource is ignored.
     */
    fun handleAction(action: Any?) = (action as? Resource<*>)?.let { r -> if (r.state == ResourceStatus.ERROR) showErrorDialog(r.message.orEmpty()) else r.data?.let { CallbackDispatcher(18, this).invoke(it) } }
}

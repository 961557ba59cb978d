/*
 * Lets the user choose a plan migration and submit it. When the activity is created, the fragment
 * observes three view model streams: the migration options, the migration result tied to the
 * loading layout, and one-off actions. It then wires the submit button and asks the view model to
 * load the options. The view model comes from the activity's store, so any fragment of the same
 * activity that asks for PlanMigrationViewModel, such as the migration details screen, gets this
 * same instance.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeEvent
import app.features.observe.observeResource
import app.features.observe.observeLoadingEvent as observeResourceWithLoading
import app.features.observe.observeLoadingEvent
import app.model.PlanMigrationFilterState
import app.plans.BasePlanMigrationFragment
import app.plans.PlanMigrationViewModel
import com.selnenia.alfa.R
import app.alfa.lambdas.ClickActionListener
import app.alfa.lambdas.FragmentCallback
import app.alfa.lambdas.ShopActionHandler
import app.listeners.FragmentUpdateLambda
import app.state.Resource
import app.binding.FragmentPlanMigrationBinding

class PlanMigrationFragment : BasePlanMigrationFragment<FragmentPlanMigrationBinding, PlanMigrationViewModel>() {

	override fun getMenuRes(): Int = R.menu.menu_plan_migration
	override fun createViewModel(): PlanMigrationViewModel? = activity?.let {
		ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PlanMigrationViewModel::class]
	}
	override fun getAnalyticsScreenName(): String = "PlanMigrationScreen"

	/**
	 * All three filters start as null until the user picks values.
	 */
	val filterState = PlanMigrationFilterState(null, null, null)
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Each createViewModel call returns the same activity-scoped instance, so all three
		// observers and the load call below share one view model.
		observeResource(createViewModel()?.planMigration) { showMigrationOptions(it) }
		// R.id.loading_layout names the layout that shows the loading state for this result.
		observeLoadingEvent(createViewModel()?.migrationResult, R.id.loading_layout) { showMigrationResult(it) }
		observeEvent(createViewModel()?.actions) { handleAction(it) }

		binding?.run {
			submit.setOnClickListener { submit() }
		}
		// The load runs after the observers are registered, so the options it produces reach
		// showMigrationOptions.
		createViewModel()?.loadPlanMigration()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflateBinding(container, FragmentPlanMigrationBinding::inflate, true)

	override fun onResume() {
		super.onResume()
		getActionBar()?.setTitle(R.string.operation_plan_migration_title)
	}

	override fun isManageProfile(): Boolean = true

	// The plan types fill the first spinner, a picked migration opens its details, the options of
	// the picked type fill the other two spinners, and submit sends the picked filters.
	fun showMigrationOptions(options: List<String>) = ShopActionHandler(15, this).invoke(options)
	fun showMigrationResult(result: Any?) = FragmentCallback(12, this).invoke(result)
	/**
	 * Only Resource actions with non-null data are forwarded, and anything else is dropped.
	 */
	fun handleAction(action: Any?) = (action as? Resource<*>)?.data?.let { FragmentUpdateLambda(19, this).invoke(it) }
	/**
	 * The click handler receives the fragment's root view rather than the button, so it can be
	 * triggered from code as well as by a tap.
	 */
	fun submit() = ClickActionListener(11, this).onClick(requireView())
}

package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeEvent
import app.features.observe.observeResource
import app.core.observeResourceWithLoading
import app.features.observe.observeLoadingEvent
import app.model.PlanMigrationFilterState
import app.plans.BasePlanMigrationFragment
import app.plans.PlanMigrationViewModel
import com.selnenia.alfa.R
import app.binding.FragmentPlanMigrationBinding

class PlanMigrationFragment : BasePlanMigrationFragment<FragmentPlanMigrationBinding, PlanMigrationViewModel>() {

	override val menuRes: Int get() = R.menu.menu_plan_migration
	/**
	 * The view model is activity-scoped and shared with PlanMigrationDetailsFragment. While
	 * detached it is null, which turns the calls below into no-ops.
	 */
	override fun createViewModel(): PlanMigrationViewModel? = activity?.let {
		ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PlanMigrationViewModel::class]
	}
	override fun getAnalyticsScreenName(): String = "PlanMigrationScreen"

	val filterState = PlanMigrationFilterState(null, null, null)
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		observeResource(createViewModel()?.planMigration) { showMigrationOptions(it) }
		observeLoadingEvent(createViewModel()?.migrationResult, R.id.loading_layout) { showMigrationResult(it) }
		observeEvent(createViewModel()?.actions) { handleAction(it) }

		binding?.run {
			submit.setOnClickListener { submit() }
		}
		// Loading starts only after every observer above is attached, so no result is missed.
		createViewModel()?.loadPlanMigration()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflateBinding(container, FragmentPlanMigrationBinding::inflate, true)

	/**
	 * The title is set on every resume rather than once, so it comes back after another screen has
	 * replaced it.
	 */
	override fun onResume() {
		super.onResume()
		getActionBar()?.setTitle(R.string.operation_plan_migration_title)
	}

	override fun isManageProfile(): Boolean = true
}

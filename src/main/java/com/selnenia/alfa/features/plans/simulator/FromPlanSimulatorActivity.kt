package com.selnenia.alfa.features.plans.simulator

import android.os.Bundle

import com.selnenia.alfa.app.BaseActivity
import com.selnenia.alfa.R
import app.viewmodel.ViewModelFactoryHelper
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.ActivityComponentManager

/**
 * The screen that hosts the plan simulator page (PlanSimulatorFragment, activity_plan_simulator): its component
 * builds the page's dependencies and its factory the page's activity-scoped ViewModel.
 */
class FromPlanSimulatorActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val components by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory
        get() = ViewModelFactoryHelper.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_simulator)
    }
}

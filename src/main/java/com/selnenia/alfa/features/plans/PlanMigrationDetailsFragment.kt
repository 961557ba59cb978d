/*
 * Shows the details of a chosen plan migration. The migration object comes from the navigation
 * arguments, its HTML details load into a WebView, and the plan being migrated from becomes the
 * action bar subtitle. The view model comes from the activity's store, so fragments of the same
 * activity share it. All the setup runs once in onActivityCreated, after the binding exists.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.features.observe.BaseViewModel
import app.features.observe.loadHtml
import app.features.observe.setupWebViewClient
import app.plans.BasePlanMigrationDetailsFragment
import app.features.observe.FragmentWebViewClient
import app.plans.PlanMigrationViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.PlanMigrationDTO
import com.selnenia.alfa.databinding.FragmentPlanMigrationDetailsBinding

class PlanMigrationDetailsFragment : BasePlanMigrationDetailsFragment<FragmentPlanMigrationDetailsBinding, PlanMigrationViewModel>() {

    /**
     * This is lazy so the arguments are parsed on first use, in onActivityCreated or
     * setCurrentPlan, and not when the fragment is constructed.
     */
    private val migrationDetails: PlanMigrationDTO by lazy { PlanMigrationDetailsArgs.fromBundle(requireArguments()).planMigration }

    override fun onViewReady() {
        getActionBar()?.setTitle(R.string.plan_details_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.run {
            webView.apply {
                // File access is turned off before any content is loaded.
                settings.allowFileAccess = false
                setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.alfa_gray25))
                webViewClient = FragmentWebViewClient {}
                // Null details become an empty string, so a blank page loads instead of a null
                // being passed on.
                val content = migrationDetails.details.orEmpty()
                // Configuration runs before loadHtml so that its settings apply to this
                // content.
                this@PlanMigrationDetailsFragment.setupWebViewClient(this)
                loadHtml(content)
            }
        }
        setCurrentPlan()
        // The details are in place: the content shows (LoadingLayout shows its children on showLoading).
        showLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, FragmentPlanMigrationDetailsBinding::inflate, true)

    /**
     * This returns null while the fragment is not attached to an activity.
     */
    override fun createViewModel(): PlanMigrationViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PlanMigrationViewModel::class]
    }

    /** The plan the user migrates from (the current one) shows under the title. */
    fun setCurrentPlan() {
        getActionBar()?.subtitle = migrationDetails.from
    }

}

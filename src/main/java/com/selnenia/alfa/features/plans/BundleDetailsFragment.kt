/*
 * Shows one bundle's details, loaded by the id in the fragment arguments, through two LiveData
 * streams of the view model. planResult drives the inline loading state: a loading message, a
 * retry prompt that reloads the same id, or the content once data arrives. planEvent drives a
 * blocking progress dialog that ends in either an error dialog or the handler run with the event's
 * data. Both observers are bound to the view lifecycle and are attached in onActivityCreated.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.UiActionHandler
import app.binding.BundleDetailsBinding
import app.plans.BaseBundleDetailsFragment
import app.plans.BundleDetailsViewModel
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R

/**
 * One bundle: LambdaDispatcher(16) fills the screen from planResult; buying goes through
 * BundleDetailsViewModel.buyPlan, whose planEvent either opens the related service or shows why not.
 * Arguments come from BundleDetailsAction ("id", "title").
 */
class BundleDetailsFragment : BaseBundleDetailsFragment<BundleDetailsBinding, BundleDetailsViewModel>() {

    override fun getMenuRes(): Int = R.menu.menu_profile_settings

    override fun getAnalyticsScreenName(): String = "BundleDetailsScreen"

    /**
     * This is read lazily on first access, so the arguments must already be set by then. If the
     * "id" key is missing, Bundle.getLong returns 0 instead of failing.
     */
    private val bundleId: Long by lazy { requireArguments().getLong("id") }
    /**
     * This is null when no "title" argument was passed, which leaves the title view empty.
     */
    private val title: String? by lazy { requireArguments().getString("title") }

    override val viewModel: BundleDetailsViewModel by lazy {
        // The view model is scoped to this fragment's own ViewModelStore, so it survives
        // configuration changes but is not shared with other screens.
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[BundleDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, BundleDetailsBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.text = title
        val showBundle = LambdaDispatcher(16, this)
        viewModel.planResult.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> showLoadingMessage(getString(R.string.loading))
                // Retry reloads the same bundleId. A null message is shown as an empty string.
                ResourceStatus.ERROR -> showLoadingRetry(resource.message.orEmpty(), getString(R.string.retry)) { viewModel.load(bundleId) }
                else -> {
                    hideLoading()
                    // A non-loading, non-error resource with null data only hides the loader and
                    // leaves any earlier content in place.
                    resource.data?.let { showBundle.invoke(it) }
                }
            }
        }
        val openService = UiActionHandler(14, this)
        viewModel.planEvent.observe(viewLifecycleOwner) { resource: Resource<*> ->
            when (resource.state) {
                ResourceStatus.LOADING -> showProgressDialog(getString(R.string.loading))
                ResourceStatus.ERROR -> {
                    // The progress dialog is dismissed on both outcomes, so it never stays over
                    // the screen.
                    dismissProgressDialog()
                    showErrorDialog(resource.message.orEmpty())
                }
                else -> {
                    dismissProgressDialog()
                    // When data is null, nothing opens once the dialog closes.
                    resource.data?.let { openService.invoke(it) }
                }
            }
        }
        // Observers are in place before the load, so they get its result.
        viewModel.load(bundleId)
    }
}

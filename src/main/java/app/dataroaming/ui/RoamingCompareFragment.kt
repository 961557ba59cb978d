/*
 * Shows the data roaming carrier comparison inside a parent fragment, using the same
 * DataRoamingViewModel instance as the parent. When the view is created, it registers observers on
 * the view lifecycle for carrier events, carrier names, status, the carriers list state and the
 * compare state. It then either shows a placeholder, when no country is selected, or shows content
 * and requests carriers. The reset helpers put both compare options back to their default title
 * and icon and remove their click listeners.
 */
package app.dataroaming.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.binding.FragmentDataRoamingCompareBinding
import app.callbacks.CallbackDispatcher
import kotlinx.coroutines.Job as TaskHandle
import com.selnenia.alfa.R
import app.dispatch.DeferredAction
import app.features.observe.observeScreenEvent
import app.features.observe.observeScreenResource
import app.alfa.bindings.MultiActionLambda as ContainerAdapter
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.UiActionHandler
import app.alfa.bindings.MultiActionLambda
import app.tabs.TabSelectionListener

class RoamingCompareFragment : BaseBindingFragment<FragmentDataRoamingCompareBinding>() {

    // Shared with the parent fragment, so both screens use the same view model instance
    val viewModel by lazy {
        // requireParentFragment throws if this fragment is not nested, so the view model must only
        // be read while the fragment is attached to a parent.
        val parent = requireParentFragment()
        ViewModelProvider(
            parent.viewModelStore,
            parent.defaultViewModelProviderFactory,
            parent.defaultViewModelCreationExtras
        )[DataRoamingViewModel::class.java]
    }

    /**
     * Coroutine job handle, exposed as a plain field for Java callers.
     */
    @JvmField
    var pendingTask: TaskHandle? = null

    /** The shared view model under the name the compare picker uses. */
    fun getCompareViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContent(parent, RoamingCompareInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.roamingCompareTabLayout?.addOnTabSelectedListener(TabSelectionListener())

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked up again when the view is recreated.
        viewModel.carriersEvents.observe(viewLifecycleOwner, Observer(CallbackDispatcher(7, this)::invoke))
        viewModel.carrierNameEvents.observe(viewLifecycleOwner, Observer(UiActionHandler(7, this)::invoke))
        viewModel.carrierStatus.observe(viewLifecycleOwner, CompareStatusObserver(this))
        observeScreenEvent(
            viewModel.carriersState,
            LambdaDispatcher(7, this)
        )
        observeScreenResource(
            viewModel.compareCarrierState,
            ContainerAdapter(11, this)
        )

        // When no country is selected, the deferred action is posted to run later on the UI
        // thread, after this method returns, and the placeholder is shown at once; otherwise
        // carriers are fetched for the chosen country.
        if (viewModel.selectedCountry == null) {
            view.post(
                DeferredAction(
                    5,
                    this
                )
            )
            showPlaceholder()
        } else {
            showContent()
            viewModel.getCarriers()
        }
    }

    fun showContent() {
        binding?.apply {
            roamingComparePlaceholder.isVisible = false
            roamingCompareContentLayout.isVisible = false
        }
    }

    fun showPlaceholder() {
        binding?.apply {
            // Resetting both options clears their icon click listeners, and the two option views
            // lose theirs below, so the placeholder offers no actions until options are set up
            // again.
            resetPrimaryOption()
            resetSecondaryOption()
            binding?.firstOption?.setOnClickListener(null)
            binding?.secondOption?.setOnClickListener(null)
            roamingComparePlaceholder.isVisible = true
            roamingCompareContentLayout.isVisible = false
        }
    }

    fun resetPrimaryOption() {
        binding?.apply {
            firstTitle.setText(R.string.default_compare2)
            firstTitle.isActivated = false
            firstIcon.setImageResource(R.drawable.ic_accounts)
            firstIcon.setOnClickListener(null)
        }
    }

    fun resetSecondaryOption() {
        binding?.apply {
            secondTitle.setText(R.string.default_compare2)
            secondTitle.isActivated = false
            secondIcon.setImageResource(R.drawable.ic_accounts)
            secondIcon.setOnClickListener(null)
        }
    }

    /**
     * Inflates the fragment's binding; onCreateView passes it to inflateContent.
     */
    object RoamingCompareInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDataRoamingCompareBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) = FragmentDataRoamingCompareBinding.inflate(inflater, parent, attachToParent)

    }
}

/*
 * Shows the "more info" page of the data-roaming screen, using a view model it shares with its
 * parent fragment. When the view is created it subscribes to four view-model streams. If no
 * country is chosen, it shows a placeholder and posts a deferred task. Otherwise it hides the page
 * and asks the view model for the details. The two visibility helpers act only while a binding
 * exists, and the companion object does the inflation for inflateContent.
 */
package app.dataroaming.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeScreenResource
import app.callbacks.CallbackDispatcher
import app.base.BaseBindingFragment.Companion.inflateContent
import app.alfa.lambdas.ShopActionHandler
import app.alfa.lambdas.UiActionHandler
import ui.callbacks.DeferredActionTask
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentDataRoamingMoreInfoBinding

class DataRoamingMoreInfoFragment : RoamingTipsTypeToken2<FragmentDataRoamingMoreInfoBinding>() {

    /**
     * Scoping to the parent fragment gives every child fragment of that parent the same
     * DataRoamingViewModel instance. The lazy lookup must first run after this fragment has a
     * parent, or requireParentFragment throws.
     */
    val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(DataRoamingViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflateContent(container, BindingInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        viewModel.carriersEvents.observe(viewLifecycleOwner, ShopActionHandler(9, this)::invoke)
        viewModel.carrierNameEvents.observe(viewLifecycleOwner, CallbackDispatcher(8, this)::invoke)
        viewModel.tariffsUpdatedState.observe(viewLifecycleOwner, ViewStateHandler(this)::invoke)

        observeScreenResource(viewModel.moreInfoState, UiActionHandler(8, this))

        // With no selected country nothing is requested and the placeholder stays visible;
        // otherwise both the placeholder and the content are hidden before getMoreInfo is called.
        if (viewModel.selectedCountry == null) {
            view.post(DeferredActionTask(7, this))
            showPlaceholder()
        } else {
            hideMoreInfo()
            viewModel.getMoreInfo()
        }
    }

    /**
     * Does nothing while binding is null.
     */
    fun hideMoreInfo() {
        binding?.let {
            it.roamingMoreInfoPlaceholder.visibility = View.GONE
            it.roamingMoreInfoContentLayout.visibility = View.GONE
        }
    }

    fun showPlaceholder() {
        binding?.let {
            it.roamingMoreInfoPlaceholder.visibility = View.VISIBLE
            it.roamingMoreInfoContentLayout.visibility = View.GONE
        }
    }

    /**
     * Always inflates with attachToRoot false and adds the root to the container itself only when
     * asked, then binds to that root; a null container with attachToRoot true adds nothing.
     */
    companion object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDataRoamingMoreInfoBinding> {
        override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToRoot: Boolean
        ): FragmentDataRoamingMoreInfoBinding {
            val binding = inflater.inflate(R.layout.fragment_data_roaming_more_info, container, false)
            if (attachToRoot) {
                container?.addView(binding)
            }
            return FragmentDataRoamingMoreInfoBinding.bind(binding)
        }
    }
}

/*
 * Shows the NGO list in a RecyclerView built in code and wrapped in the loading layout, driven by
 * the entries state of the activity-scoped DonateViewModel. Loading, error with retry, and success
 * each switch the loading layout, and on success the data goes to MultiActionLambda(13). Taps
 * reach onItemClicked through the adapter's listener, which is this fragment.
 */
package com.selnenia.alfa.features.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alfa.bindings.MultiActionLambda
import app.features.observe.BaseMenuFragment
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Give4LifeEntry
import donate.give4life.DonateViewModel
import donate.give4life.Give4LifeAdapter
import donate.give4life.Give4LifeListener
import donate.give4life.GiveFragmentToDonateAction

/**
 * Give4Life: the list of NGOs; a tapped one opens Give4LifeDonateFragment for it. The view model
 * is shared with the donate and PIN steps through the activity.
 */
class Give4LifeFragment : BaseMenuFragment<DonateViewModel>(), Give4LifeListener {

    override fun getMenuRes(): Int = R.menu.activity_main_drawer

    override fun getAnalyticsScreenName(): String = "Give4LifeScreen"

    /**
     * Created with the fragment and kept across views, so a recreated list gets the same adapter
     * back.
     */
    val adapter = Give4LifeAdapter(this)

    override val viewModel: DonateViewModel by lazy { ViewModelProvider(requireActivity())[DonateViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@Give4LifeFragment.adapter
        }
        // The list becomes the content of the base fragment's loading layout, which the observer
        // below switches.
        return wrapWithLoading(inflater.context, list, 0, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showEntries = MultiActionLambda(13, this)
        viewModel.entries.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> showLoadingMessage(getString(R.string.loading))
                // The retry button calls the resource's own retry if it carries one; without one,
                // the tap does nothing.
                ResourceStatus.ERROR -> showLoadingRetry(resource.message.orEmpty(), getString(R.string.retry)) {
                    resource.retry?.invoke()
                }
                else -> {
                    hideLoadingLayout()  // the content shows (LoadingLayout.showLoading), as ResourceObserver does on success
                    resource.data?.let { showEntries.invoke(it) }
                }
            }
        }
        // Loaded once per activity; coming back from the donate step keeps the list.
        if (viewModel.entries.value == null) viewModel.loadEntries()
    }

    /**
     * Passes the tapped entry along in the action that leads to the donate screen.
     */
    override fun onItemClicked(entry: Give4LifeEntry) {
        findNavController().navigate(GiveFragmentToDonateAction(entry))
    }
}

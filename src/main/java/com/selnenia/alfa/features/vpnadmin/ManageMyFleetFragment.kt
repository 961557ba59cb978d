/*
 * Lists the activity view model's fleets in a two-column grid and narrows them from a search
 * field. In onActivityCreated the search text feeds the adapter's filter and the grid gets its
 * adapter. Then fleetsLiveData is observed and load is requested, so each delivered list reaches
 * the adapter through submitList.
 */
package com.selnenia.alfa.features.vpnadmin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.selnenia.alfa.databinding.FragmentManageMyFleetBinding
import com.jakewharton.rxbinding3.widget.textChanges
import app.features.observe.observeUiState
import fleet.BaseFleetListFragment
import app.fleet.ClickActionListener
import app.fleet.EndIconTextWatcher
import app.fleet.ManageMyFleetViewModel
import app.fleet.VpnFleetAdapter
import com.selnenia.alfa.data.entity.VPNFleet
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ManageMyFleetFragment : BaseFleetListFragment<FragmentManageMyFleetBinding, ManageMyFleetViewModel>() {

    override fun getSectionName(): String = "ManageMyFleetSection"
    override fun isTopLevel(): Boolean = true
    override fun getMenuRes() = 2131689477

    // The view model is shared with the host activity
    override fun createViewModel(): ManageMyFleetViewModel? = activity?.viewModels<ManageMyFleetViewModel>()?.value


    val helper = ClickActionListener(0, this)
    /**
     * Created on first access, which is when the list is bound or a search arrives.
     */
    val adapter: VpnFleetAdapter by lazy {
        VpnFleetAdapter(FleetSelectedHandler(this))
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.let { binding ->
            val inputLayout = binding.inputLayout
            inputLayout.editText?.addTextChangedListener(EndIconTextWatcher(inputLayout, this))
            // skipInitialValue keeps the current text from filtering at startup. The debounce
            // waits for 300 ms without typing, so typing "abc" quickly gives one filter("abc").
            // The debounce emits off the main thread, so observeOn is needed before the adapter is
            // touched.
            inputLayout.editText?.let { editText ->
                // Search input is debounced before it reaches the list
                val disposable = editText.textChanges()
                    .skipInitialValue()
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.toString() }
                    .subscribe { query -> adapter.filter(query) }
                // Registered so the subscription is disposed together with the fragment's other
                // disposables.
                addDisposable(disposable)
            }
            binding.listView.layoutManager = GridLayoutManager(binding.listView.context, 2)
            binding.listView.adapter = adapter
        }
        // Runs even when there is no binding. The cast is unchecked, so a list with another
        // element type is not rejected here.
        observeUiState(createViewModel()?.fleetsLiveData) { fleets -> adapter.submitList(fleets as List<VPNFleet>?) }
        // Called on every onActivityCreated, so a recreated view asks for the fleets again.
        createViewModel()?.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, FragmentManageMyFleetBinding::inflate, true)
}

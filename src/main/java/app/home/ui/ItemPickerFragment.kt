package app.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextDividersBinding
import app.binding.ItemPickerBinding
import app.data.mapping.ValueHolder
import app.features.observe.observeEvent
import app.state.Resource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import repository.SettingsStore

@AndroidEntryPoint
class ItemPickerFragment : ProductPaymentCallback() {
    private val viewModel: HomeViewModel2 by activityViewModels()


    @Inject
    lateinit var session: SettingsStore

    /**
     * Public and nullable so StateObserver can read it. It is null before onCreateView and after
     * onDestroyView, and readers must skip work then.
     */
    var binding: ItemPickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ItemPickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets observers that outlive the view find null and do nothing.
        binding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding?.apply {
            loadingLayout?.showLoading()
            // Puts a success with a null value before observing. StateObserver ignores a null
            // value, so a non-null result left in the activity-scoped view model can't dismiss
            // this picker as soon as it opens.
            viewModel.navigationEvents.value = Resource.success(ValueHolder(null))
            observeEvent(viewModel.navigationEvents, StateObserver(this@ItemPickerFragment))

            firstAction?.setOnClickListener { dismiss() }
            secondAction?.setOnClickListener { dismiss() }

            fun configureRecyclerView() {
                val items = session.getFavorites()
                // May be null. Then no row matches, and no divider is shown.
                val selected = session.getCurrentNumber()
                val onItemClick: (String) -> Unit = {
                    viewModel.onItemSelected(it)
                }
                val favorites = ItemAdapter(items, selected, onItemClick)
                binding!!.recyclerView.adapter = favorites


            }



            configureRecyclerView()


        }
    }

    class ItemAdapter(private val numbers: List<String>, val selected: String?, val onItemClick: (String) -> Unit,) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        class ItemViewHolder(val binding: CardTextDividersBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val b = CardTextDividersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(b)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = numbers[position]
            holder.binding.apply {
                titleText.text = item
                // Matching is by string equality, so duplicate entries equal to selected all show
                // the divider.
                secondDivider.visibility = if (item == selected) View.VISIBLE else View.GONE
            }
            // Set on every bind because holders are recycled. The lambda captures this position's
            // item.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount() = numbers.size
    }

}

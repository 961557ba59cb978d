/*
 * Shows roaming tips as an expandable list, using a view model taken from the parent fragment. The
 * tipsState observer is registered before getTips is called. Each emission builds a fresh adapter
 * over the emitted list. Each row's open or closed state is stored in the item's selected flag
 * rather than in the row view. Because of that, a recycled or rebound row is restored from its
 * data.
 */
package app.dataroaming.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.adapter.BindingAdapter
import app.adapter.ListBindingAdapter
import app.features.observe.observeScreenEvent
import app.base.BaseBindingFragment.Companion.inflateContent
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentDataRoamingTipsBinding
import com.selnenia.alfa.databinding.ItemDataRoamingTipBinding
import dataroaming.SelectableItem

class DataRoamingTipsFragment : DataRoamingTipsBaseFragment<FragmentDataRoamingTipsBinding>() {

    // Shared with the parent fragment
    private val viewModel: DataRoamingViewModel by lazy {
        val fragment = requireParentFragment()
        ViewModelProvider(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras
        )[DataRoamingViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateContent(container, FragmentDataRoamingTipsBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScreenEvent(viewModel.tipsState) { items ->
            binding?.apply {
                // Every emission replaces the whole adapter instead of updating the existing one.
                secondList.adapter = ListBindingAdapter<SelectableItem, ItemDataRoamingTipBinding>().apply {
                    setInflater(ItemDataRoamingTipBinding::inflate)

                    @Suppress("UNCHECKED_CAST")
                    this.items = items as List<SelectableItem>

                    viewHolderFactory = { parent: ViewGroup ->
                        BindingAdapter.BindingViewHolder(
                            (inflater(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ) as ItemDataRoamingTipBinding).apply {
                                // The movement method is set once, when the holder is created, so
                                // links in the description respond to taps without being set again
                                // on each bind.
                                descriptionText.movementMethod = LinkMovementMethod.getInstance()
                            }
                        )
                    }

                    // The item is looked up by position in the adapter's own items, the list
                    // assigned above.
                    binder = { holder, position ->
                        val item = this.items[position]
                        val itemBinding = (holder.binding as ItemDataRoamingTipBinding)

                        itemBinding.apply {
                            titleText.text = item.label
                            descriptionText.text = S.b_2.b(item.value)

                            val isChecked = item.selected

                            val button = toggleButton
                            val content = expandableContent

                            // Example: a recycled row bound to an item with selected = true shows
                            // its content expanded with the ic_abc_http icon, whatever state its
                            // view had before.
                            if (isChecked) {
                                content.visibility = View.VISIBLE
                                content.expanded = true
                                button.setImageResource(R.drawable.ic_abc_http)
                            } else {
                                content.visibility = View.GONE
                                content.expanded = false
                                button.setImageResource(R.drawable.ic_arrow_drop_down)
                            }

                            // A tap on the header goes through the button's click path, so both
                            // touch targets update the item and the icon the same way.
                            headerLayout.setOnClickListener {
                                toggleButton.performClick()
                            }

                            button.setOnClickListener {
                                // The flag is read before toggleAnimation flips it. For example,
                                // expanded = false sets selected to true, switches to ic_abc_http
                                // and then animates the content open.
                                val currentExpanded = expandableContent.expanded

                                item.selected = !currentExpanded

                                button.setImageResource(
                                    if (!currentExpanded) R.drawable.ic_abc_http
                                    else R.drawable.ic_arrow_drop_down
                                )

                                expandableContent.toggleAnimation()
                            }
                        }
                    }
                }
            }
        }

        // The request is made after the observer is registered, so the result that comes back is
        // caught.
        viewModel.getTips()
    }

}

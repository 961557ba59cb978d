/*
 * Builds the recycler adapter that shows roaming countries as rows with a title and a divider.
 * Each view holder gets its divider colour and a click listener when it is created. The binder
 * then fills the title and decides whether the divider is visible. A click looks up the row's
 * current country and hands it to the caller's callback.
 */
package app.dataroaming.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.BindingAdapter.BindingViewHolder
import app.adapter.ListBindingAdapter
import app.binding.ItemRoamingCountryBinding
import dataroaming.DataRoamingCountry

fun createCountryAdapter(
    items: List<DataRoamingCountry>,
    dividerColor: Int,
    showFirstDivider: Boolean,
    onClick: (DataRoamingCountry) -> Any?
) = ListBindingAdapter<DataRoamingCountry, ItemRoamingCountryBinding>().apply {
    inflater = CountryItemInflater
    this.items = items
    viewHolderFactory = { parent ->
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = inflater(layoutInflater, parent, false)
        val viewHolder = BindingViewHolder(binding)

        binding.divider.setDividerColor(dividerColor)
        binding.root.setOnClickListener(CountryClickListener(
            onClick,
            this,
            viewHolder
        ))

        viewHolder
    }
    binder = { holder, position ->
        holder.binding.apply {
            val country = items[position]

            // With showFirstDivider false, the row at position 0 hides its divider and rows 1
            // onward show it; with true, every row shows one.
            divider.isVisible = showFirstDivider || position != 0
            titleText.text = country.label
        }
    }
}

/**
 * Inflates one row binding; it is set as the adapter's inflater and called from the view holder
 * factory.
 */
object CountryItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemRoamingCountryBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ItemRoamingCountryBinding.inflate(inflater, parent, attachToParent)
}

class CountryClickListener(private val onClick: (DataRoamingCountry) -> Any?, private val adapter: ListBindingAdapter<DataRoamingCountry, ItemRoamingCountryBinding>, private val holder: BindingViewHolder<ItemRoamingCountryBinding>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position is read at click time rather than when the listener is created, because the
        // same holder is reused for different rows.
        val model = adapter.items[holder.bindingAdapterPosition]
        onClick(model)
    }
}

package app.recharge.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCurrencyRateBinding
import app.country.ActionClickListener
import app.model.PayRechargeItem

/**
 * The bills to pay by credit card, each priced in the chosen currency; a tapped row goes to
 * listener with that currency.
 */
class CurrencyRatesAdapter(val listener: Listener) :
    ListAdapter<PayRechargeItem, CurrencyRatesAdapter.ViewHolder>(ItemDiff) {

    fun interface Listener {
        fun onItemSelected(item: PayRechargeItem, currency: String)
    }

    /** "LBP" or "USD"; the owner calls updateRates after changing it. */
    var currency: String = "LBP"

    /** Rebinds the rows so they show the prices in the current currency. */
    fun updateRates() = notifyDataSetChanged()

    class ViewHolder(val binding: ItemCurrencyRateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCurrencyRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.nameText.text = item.name
        holder.binding.priceText.text = if (currency == "USD") item.priceUSD else item.priceLBP
        holder.binding.root.setOnClickListener(ActionClickListener(this, 2, item))
    }

    private object ItemDiff : DiffUtil.ItemCallback<PayRechargeItem>() {
        override fun areItemsTheSame(oldItem: PayRechargeItem, newItem: PayRechargeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PayRechargeItem, newItem: PayRechargeItem) = oldItem == newItem
    }
}

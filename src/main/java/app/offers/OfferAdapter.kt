/*
 * Shows OfferItem entries as cards inflated from SwitchableCardBinding and reports taps through
 * the OfferSelectedListener given to the constructor. The list is typed as Any, so binding casts
 * each entry to OfferItem, and OfferItemDiffCallback, handed to the base class, casts the same
 * way.
 */
package app.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2
import app.binding.SwitchableCardBinding
import com.selnenia.alfa.data.entity.OfferItem

class OfferAdapter(
    val onOfferSelected: OfferSelectedListener
)
    : u_2<Any, RecyclerView.ViewHolder>(
        OfferItemDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // attachToRoot is false because the RecyclerView attaches the holder's view to parent
        // itself.
        val binding = SwitchableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holds because onCreateViewHolder only ever creates OfferViewHolder.
        val _holder = holder as OfferViewHolder
        // An entry that is not an OfferItem throws ClassCastException here, and a null entry
        // throws on the !! below.
        val item = currentList[position] as OfferItem?
        _holder.bind(item!!, onOfferSelected)
    }

    class OfferViewHolder(val binding: SwitchableCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OfferItem,
            onOfferSelected: OfferSelectedListener
        ) {

            binding.imageView.setImageURI(item.backgroundImage)
            binding.titleText.setText(item.title)
            // The lambda captures the item from this bind call, so a recycled holder reports the
            // item it was last bound to.
            binding.root.setOnClickListener { onOfferSelected.onItemSelected(item) }
        }
    }
}

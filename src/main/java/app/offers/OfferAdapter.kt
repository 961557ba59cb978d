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
    : u_2<Any, RecyclerView.E_2>(
        OfferItemDiffCallback()
) {

    override fun i(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.E_2 {

        // Not attached here; RecyclerView adds the row to the parent itself.
        val binding = SwitchableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun h(
        holder: RecyclerView.E_2,
        position: Int
    ) {
        // Holds because i only ever creates OfferViewHolder.
        val _holder = holder as OfferViewHolder
        // A null entry at this position throws on the !! below.
        val item = d.f[position] as OfferItem?
        _holder.bind(item!!, onOfferSelected)
    }

    class OfferViewHolder(val binding: SwitchableCardBinding) : RecyclerView.E_2(binding.root) {

        fun bind(
            item: OfferItem,
            onOfferSelected: OfferSelectedListener
        ) {

            binding.icon.setImageURI(item.backgroundImage)
            binding.titleText.setText(item.title)
            // Set on every bind, so a reused row reports the item it now shows, not an earlier
            // one.
            binding.root.setOnClickListener { onOfferSelected.onItemSelected(item) }
        }
    }
}

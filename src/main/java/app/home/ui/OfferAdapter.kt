/*
 * Binds OfferItem entries to switch-style cards in a RecyclerView. Each card shows two images, a
 * title and a description, and can optionally report clicks. submitList replaces the whole list.
 * OfferDiffCallback reads the public offers list for comparison.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alfa.lambdas.DispatchClickListener
import app.binding.CardSwitchBinding
import com.selnenia.alfa.data.entity.OfferItem

class OfferAdapter(
    private val onItemClick: ((OfferItem) -> Unit)?
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    /**
     * This list is replaced as a whole and never changed in place, so a diff can compare it with a
     * new list.
     */
    var offers = listOf<OfferItem>()

    class OfferViewHolder(val binding: CardSwitchBinding) : RecyclerView.ViewHolder(binding.cardView)

    /** Shows these offers in place of the current ones; null shows none. */
    fun submitList(items: List<*>?) {
        // Entries that are not OfferItem are dropped; for example, two offers and one string give
        // two cards.
        offers = items.orEmpty().filterIsInstance<OfferItem>()
        // Every card is rebound because no per-item change is worked out here.
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = CardSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]
        val b = holder.binding

        b.dividerView.setImageURI(offer.backgroundImage)
        b.secondDivider.setImageURI(offer.image)
        b.secondText.text = offer.title
        b.firstText.text = offer.description


        // Each bind replaces the listener, so a recycled card reports its current offer. With no
        // callback, no listener is ever attached.
        onItemClick?.let {
            holder.itemView.setOnClickListener(
                DispatchClickListener(it,2,offer))
        }
    }



}

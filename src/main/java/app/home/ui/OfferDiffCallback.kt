/*
 * Lets DiffUtil compare the offers an OfferAdapter holds now with a new list. Items match by id,
 * and their contents match by equals.
 */
package app.home.ui

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.OfferItem

class OfferDiffCallback(
    private val oldItems: OfferAdapter,
    private val newItems: List<OfferItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.offers.size
    override fun getNewListSize(): Int = newItems.size

    /**
     * The same id with different fields counts as one item whose contents changed, not as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems.offers[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * The adapter's offers are read at call time, so the diff must run before submitList replaces
     * them.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems.offers[oldItemPosition] == newItems[newItemPosition]
}

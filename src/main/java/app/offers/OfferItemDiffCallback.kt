/*
 * Compares two OfferItem entries: b matches them by id and a by full equality, and any argument
 * that is not an OfferItem throws ClassCastException.
 */
package app.offers

import androidx.recyclerview.widget.p_2
import com.selnenia.alfa.data.entity.OfferItem

class OfferItemDiffCallback : p_2.e_2<Any>() {
    override fun a(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as OfferItem) == (newItem as OfferItem)
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as OfferItem).id == (newItem as OfferItem).id
    }

}

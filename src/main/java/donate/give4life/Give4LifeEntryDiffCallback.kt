/*
 * Tells the list diff that entries with the same id are the same item, and that the item has
 * changed unless the whole entry is equal.
 */
package donate.give4life

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.Give4LifeEntry

class Give4LifeEntryDiffCallback : DiffUtil.ItemCallback<Give4LifeEntry>() {

    override fun areItemsTheSame(oldItem: Give4LifeEntry, newItem: Give4LifeEntry): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Give4LifeEntry, newItem: Give4LifeEntry): Boolean {
        return oldItem == newItem
    }
}

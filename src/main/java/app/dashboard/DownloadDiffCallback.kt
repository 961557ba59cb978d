/*
 * Tells ListAdapter that rows are the same bill when their dates match, and unchanged when the
 * items are equal.
 */
package app.dashboard

import androidx.recyclerview.widget.DiffUtil
import app.model.BillHistoryItem

class DownloadDiffCallback : DiffUtil.ItemCallback<BillHistoryItem>() {
    /**
     * Two distinct bills dated the same are treated as one item.
     */
    override fun areItemsTheSame(oldItem: BillHistoryItem, newItem: BillHistoryItem): Boolean =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: BillHistoryItem, newItem: BillHistoryItem): Boolean =
        oldItem == newItem
}

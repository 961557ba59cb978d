/*
 * Counts two items as the same row only when they are fully equal. Their contents then count as
 * unchanged when id, name and type match, so changes in other fields do not trigger a rebind.
 */
package app.fleet

import androidx.recyclerview.widget.DiffUtil
import app.model.DashboardItem

class DashboardFleetDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.type == newItem.type
    }
}

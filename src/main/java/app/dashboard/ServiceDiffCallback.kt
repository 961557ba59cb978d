/*
 * Tells the adapter's differ that two dashboard items are the same row only when id, name and type
 * all match, and that the row is unchanged only when the items are equal.
 */
package app.dashboard

import androidx.recyclerview.widget.DiffUtil
import app.model.DashboardItem

class ServiceDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {

    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem.id == newItem.id && oldItem.name == newItem.name &&
                oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem.equals(newItem)
    }

}

/*
 * Diff rules for ShopService lists: rows match when their ids are equal, and a matched row is
 * rebound only when the two objects are not equal.
 */
package app.alfa.lambdas

import androidx.recyclerview.widget.DiffUtil
import app.model.ShopService

class ServiceItemDiff : DiffUtil.ItemCallback<ShopService>() {
    override fun areItemsTheSame(oldItem: ShopService, newItem: ShopService): Boolean {
        return oldItem.id == newItem.id
    }

    
    override fun areContentsTheSame(oldItem: ShopService, newItem: ShopService): Boolean {
        return oldItem == newItem
    }
}

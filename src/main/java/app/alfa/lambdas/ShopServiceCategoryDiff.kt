/*
 * Diff rules for category lists: equal ids mark the same row, and that row is redrawn only when
 * the old and new categories differ by equals.
 */
package app.alfa.lambdas

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.ShopServiceCategory

class ShopServiceCategoryDiff : DiffUtil.ItemCallback<ShopServiceCategory>() {
    override fun areItemsTheSame(oldItem: ShopServiceCategory, newItem: ShopServiceCategory): Boolean {
        return oldItem.id == newItem.id
    }

    
    override fun areContentsTheSame(oldItem: ShopServiceCategory, newItem: ShopServiceCategory): Boolean {
        return oldItem == newItem
    }
}

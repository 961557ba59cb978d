package app.plans

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class CategoryDiffCallback : DiffUtil.ItemCallback<PlansBundlesCategory>() {
    /**
     * a compares whole items with equals, while b matches items by id only.
     */
    override fun a(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem.id == newItem.id
    }
}

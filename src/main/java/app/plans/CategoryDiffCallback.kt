package app.plans

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class CategoryDiffCallback : DiffUtil.ItemCallback<PlansBundlesCategory>() {
    /**
     * areContentsTheSame compares whole items with equals, while areItemsTheSame matches items by id only.
     */
    override fun areContentsTheSame(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem.id == newItem.id
    }
}

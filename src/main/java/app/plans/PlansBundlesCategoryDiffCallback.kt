/*
 * Lets DiffUtil match categories by id and treat a matched category as unchanged only when equals
 * finds it equal to the new one.
 */
package app.plans

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class PlansBundlesCategoryDiffCallback : DiffUtil.ItemCallback<PlansBundlesCategory>() {
    override fun areContentsTheSame(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(oldItem: PlansBundlesCategory, newItem: PlansBundlesCategory): Boolean {
        return oldItem.id == newItem.id
    }
}

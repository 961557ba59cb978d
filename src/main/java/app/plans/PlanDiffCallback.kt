/*
 * Lets DiffUtil match plans by id and treat a matched plan as unchanged only when equals finds it
 * equal to the new one.
 */
package app.plans

import androidx.recyclerview.widget.DiffUtil
import app.model.PlanBundleEntity

class PlanDiffCallback : DiffUtil.ItemCallback<PlanBundleEntity>() {
    override fun areContentsTheSame(oldItem: PlanBundleEntity, newItem: PlanBundleEntity): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(oldItem: PlanBundleEntity, newItem: PlanBundleEntity): Boolean {
        return oldItem.id == newItem.id
    }
}

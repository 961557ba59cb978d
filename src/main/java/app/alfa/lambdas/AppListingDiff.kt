/*
 * Tells ListAdapter how to diff AlfaApp lists: an equal id means the same row, and full equality
 * decides whether that row must be rebound.
 */
package app.alfa.lambdas

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.AlfaApp

class AppListingDiff : DiffUtil.ItemCallback<AlfaApp>() {
    override fun areItemsTheSame(oldItem: AlfaApp, newItem: AlfaApp): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AlfaApp, newItem: AlfaApp): Boolean {
        return oldItem == newItem
    }
}

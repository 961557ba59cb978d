package app.alfa.lambdas

import androidx.recyclerview.widget.DiffUtil
import app.model.StoreApp

/**
 * Matches apps by id and compares their contents with equals.
 */
class AppListingDiff : DiffUtil.ItemCallback<StoreApp>() {
    override fun areItemsTheSame(oldItem: StoreApp, newItem: StoreApp): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StoreApp, newItem: StoreApp): Boolean {
        return oldItem == newItem
    }
}

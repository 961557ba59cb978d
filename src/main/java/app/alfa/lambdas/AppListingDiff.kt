package app.alfa.lambdas

import androidx.recyclerview.widget.DiffUtil
import app.model.AppListing

/**
 * Matches apps by id and compares their contents with equals.
 */
class AppListingDiff : DiffUtil.ItemCallback<AppListing>() {
    override fun areItemsTheSame(oldItem: AppListing, newItem: AppListing): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AppListing, newItem: AppListing): Boolean {
        return oldItem == newItem
    }
}

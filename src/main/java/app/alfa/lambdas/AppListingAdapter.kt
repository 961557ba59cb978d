/*
 * Shows AlfaApp entries as cards in a RecyclerView list. ListAdapter diffs each submitted list
 * with AppListingDiff. onCreateViewHolder inflates a card and binds it as CardTextDividerBinding.
 * onBindViewHolder fills the logo, name and short description and sets a click that
 * ClickDispatcher2 (handler 0) routes to onAppSelected with the bound app.
 */
package app.alfa.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextDividerBinding
import com.selnenia.alfa.data.entity.AlfaApp
import com.facebook.drawee.view.SimpleDraweeView

class AppListingAdapter(val onAppSelected: ItemSelectionListener<AlfaApp>) :
    ListAdapter<AlfaApp, AppListingAdapter.AppListingViewHolder>(AppListingDiff()) {

    override fun onBindViewHolder(holder: AppListingViewHolder, position: Int) {
        val app = getItem(position)!!
        holder.binding.apply {
            (bottomLayout as SimpleDraweeView).setImageURI(app.logo)

            rightLayout.text = app.name
            leftLayout.text = app.shortDescription
            // A new dispatcher is made on every bind and captures this position's app, so a
            // recycled view never reports the app it showed before.
            rootView.setOnClickListener(ClickDispatcher2(this@AppListingAdapter.onAppSelected,0,app))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListingViewHolder {
        // Passing false keeps the view off parent here, because RecyclerView attaches item views
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558609, parent, false)
        return AppListingViewHolder(CardTextDividerBinding.bind(view))
    }

    class AppListingViewHolder(val binding:  CardTextDividerBinding) : RecyclerView.ViewHolder(
        binding.rootView
    )

}

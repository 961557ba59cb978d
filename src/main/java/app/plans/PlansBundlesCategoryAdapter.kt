/*
 * Shows plan categories as cards in a RecyclerView. ListAdapter diffs each submitted list with
 * PlansBundlesCategoryDiffCallback. Each card shows the category's image and name and reports a
 * tap through onCategoryClick.
 */
package app.plans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardDetailBinding
import app.data.mapping.wrapTextForArabic
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class PlansBundlesCategoryAdapter(
    val onCategoryClick: (PlansBundlesCategory) -> Unit
) : ListAdapter<PlansBundlesCategory, PlansBundlesCategoryAdapter.ViewHolder>(PlansBundlesCategoryDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        with(holder.binding) {
            // A local image resource takes precedence over the image URI. The URI is cleared
            // before the resource is set, because a recycled holder may still carry a URI set by
            // an earlier bind. Without imageRes, the category's image URI is loaded instead.
            category.imageRes?.let { imageResId ->
                imageView.setImageURI(null as String?)
                imageView.setActualImageResource(imageResId)
            } ?: imageView.setImageURI(category.image)

            titleText.text = category.name
            titleText.wrapTextForArabic(language = "ar")

            // The listener captures the category bound at this position, and each bind replaces
            // it, so a recycled card reports the item it now shows.
            root.setOnClickListener { onCategoryClick(category) }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        val context = group.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.card_detail,group,false)
        return ViewHolder(CardDetailBinding.bind(view))
    }


    class ViewHolder(val binding: CardDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows the given categories. */
    fun submitSource(categories: List<PlansBundlesCategory>) = submitList(categories)
}

/*
 * Shows plan bundle categories in a RecyclerView, one card per item, with list updates diffed by
 * CategoryDiffCallback. Binding a card loads its picture from a local resource when imageRes is
 * set and otherwise from the category's image URI. It then shows the name and sends taps on the
 * whole item to the supplied click handler.
 */
package app.plans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableCardBinding
import app.data.mapping.wrapTextForArabic
import com.selnenia.alfa.data.entity.PlansBundlesCategory

class CategoryAdapter(
    val clickListener: ClickHandler<PlansBundlesCategory>
) :
    ListAdapter<PlansBundlesCategory, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    class CategoryViewHolder(val binding: SwitchableCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            SwitchableCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)!!

        val image = category.imageRes
        if (image != null) {
            // Clears any URI that a recycled card may still hold before the local resource is set.
            holder.binding.imageView.setImageURI(null as String?)
            holder.binding.imageView.setActualImageResource(image)
        } else {
            holder.binding.imageView.setImageURI(category.image)
        }

        holder.binding.titleText.text = category.name
        holder.binding.titleText.wrapTextForArabic("ar")

        // The listener is set again on every bind, so a recycled view reports the category it
        // shows now.
        holder.itemView.setOnClickListener {
            clickListener.onItemClicked(category)
        }
    }
}

/*
 * Shows ShopServiceCategory cards. The adapter only inflates views and delegates each bind, and
 * ShopServiceCategoryDiff compares the lists. CategoryViewHolder.bindTo fills the image and name,
 * applies wrapTextForArabic to the title and, on click, calls the listener's onCategorySelected
 * with that category.
 */
package app.alfa.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardDetailBinding
import app.data.mapping.wrapTextForArabic
import com.selnenia.alfa.data.entity.ShopServiceCategory

class ShopServiceCategoryAdapter(
    val listener: ShopServiceCategoryListener
) : ListAdapter<ShopServiceCategory, ShopServiceCategoryAdapter.CategoryViewHolder>(
    ShopServiceCategoryDiff()
) {
    
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindTo(getItem(position)!!,listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558639, parent, false)
        return CategoryViewHolder(CardDetailBinding.bind(view))
    }
    
    class CategoryViewHolder(val binding: CardDetailBinding) : RecyclerView.ViewHolder(
        binding.root
    )
    {
        
        
        /**
         * bindTo runs on every bind, so the click lambda is replaced each time and always captures
         * the category now shown. The listener is passed in on each call rather than stored in the
         * holder.
         */
        fun bindTo(category: ShopServiceCategory, listener: ShopServiceCategoryListener) {
            binding.apply {
                imageView.setImageURI(category.image)
                titleText.text = category.name
                titleText.wrapTextForArabic("ar")
                 itemView.setOnClickListener {
                     listener.onCategorySelected(category)
                 }
                
            }
        }
    }
}

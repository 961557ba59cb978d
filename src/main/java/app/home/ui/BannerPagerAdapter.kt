/*
 * Supplies ViewPager pages, one per ProgressItem, each inflated from a progress layout that shows
 * a value, an optional maximum, an optional unit and a description. instantiateItem builds and
 * fills the page, adds it to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key being the view.
 */
package app.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.model.ProgressItem
import app.util2.formatDoubleTruncated
import app.util2.isNearZero
import com.selnenia.alfa.R
import java.util.Locale

class BannerPagerAdapter(context: Context,private val items: List<ProgressItem>) :
    PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val item = items[position.coerceAtMost(items.size)]
        val view = inflater.inflate(
            R.layout.fragment_component_progress,
            container,
            false
        )


        val displayText = if (Locale.getDefault().language == "ar") {
            // When maxValue is near zero only the value shows; otherwise the text is the value, a
            // slash and the truncated maximum.
            if (item.maxValue.isNearZero()) item.formattedValue
            else "${item.formattedValue}/${item.maxValue.formatDoubleTruncated()}"
        } else {
            if (item.maxValue.isNearZero()) item.formattedValue
            else "${item.formattedValue}/${item.maxValue.formatDoubleTruncated()}"
        }

        // The percent sign goes after the whole text, so a limited item reads as value, slash,
        // maximum and then %.
        view.findViewById<TextView>(R.id.tvUsedValue).text =
            if (item.isPercent) {
                displayText + "%"
            } else {
                displayText
            }
        val tvUnit = view.findViewById<TextView>(R.id.tvUnit)
        val unitValue = item.unit
        // The unit view is hidden when the unit is null or empty, so no blank space is left for
        // it.
        tvUnit.isVisible = !unitValue.isNullOrEmpty()
        tvUnit.text = unitValue




        // extraCount holds a string resource id
        if (item.extraCount != null) {
            view.findViewById<TextView>(R.id.descView).setText(item.extraCount ?: 0)

        }
        else{
            // Without an extraCount the description falls back to the item's name.
            view.findViewById<TextView>(R.id.descView).text = item.name
        }

        // The page must be attached here, because destroyItem removes the same object that this
        // method returns.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

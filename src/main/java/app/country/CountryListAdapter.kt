/*
 * Shows countries in a RecyclerView, backed by a SortedList whose order comes from comparator
 * through CountrySortedCallback. The comparator must stay declared before sortedItems, since
 * addAll during construction already calls compare. items keeps the unfiltered input, which the
 * search listener filters and pushes into sortedItems. Rows render each country's label and flag
 * and report taps to selectionHandler.
 */
package app.country

import android.view.LayoutInflater
import com.selnenia.alfa.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

/**
 * A simple recycler view adapter implementation for the country list.
 */
class CountryListAdapter(
        originalList: List<Country>,
        private val repo: CountryRepository,
        val selectionHandler: (Country) -> Unit
    ) :
    RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {
    val items: List<Country> = originalList

    // Orders the countries by their names
    val comparator = hc.a_2(Comparator(CountryNameComparator))

    // Sorted copy of the items that is actually displayed
    val sortedItems: SortedList<Country> =
        SortedList(Country::class.java, CountrySortedCallback(this)).apply { addAll(originalList) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_country,
            parent,
        false
        ).let { item: View ->
            CountryViewHolder(
                item
            )
        }
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val currentItem = sortedItems.get(position)
        holder.title.text = currentItem.toString()
        // A country with no flag resource falls back to 0, which leaves the title without a start
        // drawable.
        val flagResource = repo.flagResource(currentItem.countryISOCode) ?: 0

        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(flagResource, 0, 0, 0)

        // Type 0 makes ActionClickListener pass this country to selectionHandler.
        holder.itemView.setOnClickListener(
            ActionClickListener(this, 0, currentItem)
        )
    }

    override fun getItemCount() = sortedItems.size()

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.countryTitle)
    }
}

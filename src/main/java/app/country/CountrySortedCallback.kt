/*
 * Orders the SortedList with the adapter's comparator, treats countries with an equal code as the
 * same item, and compares contents with data-class equality to decide rebinding.
 */
package app.country

import androidx.recyclerview.widget.SortedListAdapterCallback

class CountrySortedCallback(private val adapter: CountryListAdapter) :
    SortedListAdapterCallback<Country>(adapter) {
    override fun compare(o1: Country?, o2: Country?): Int {
        return adapter.comparator.compare(o1, o2)
    }

    override fun areContentsTheSame(oldItem: Country?, newItem: Country?): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(item1: Country?, item2: Country?): Boolean {
        return item1?.code == item2?.code
    }
}

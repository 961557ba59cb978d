/*
 * Connects the adapter's SortedList to RecyclerView: each insert, removal, move or change in the
 * list is forwarded as the matching adapter notification, and ordering comes from the distance
 * comparator. Stores count as the same item by id and as unchanged when equal.
 */
package app.telnorex

import androidx.recyclerview.widget.SortedList
import com.selnenia.alfa.data.entity.Store

class StoreListCallback(private val adapter: StoreListAdapter) : SortedList.Callback<Store>() {

    val comparator = StoreDistanceComparator(adapter)

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int) {
        adapter.notifyItemRangeChanged(position, count, null)
    }

    override fun compare(item1: Store, item2: Store): Int = comparator.compare(item1, item2)

    override fun areItemsTheSame(item1: Store, item2: Store): Boolean {
        return item1.id == item2.id
    }

    override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
        return oldItem == newItem
    }
}

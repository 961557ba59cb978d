/*
 * Holds the current inbox entries and draws them with the platform's two-line list row. submitList
 * replaces the whole list and redraws every row, so callers pass the complete list each time.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dto.PushLogResponse

/** The inbox list: one row per push-log entry (title over message); a tap goes to [onClick]. */
class NotificationsAdapter(private val onClick: (PushLogResponse.Item) -> Unit) :
    RecyclerView.Adapter<NotificationsAdapter.Holder>() {

    private var items: List<PushLogResponse.Item> = emptyList()

    /**
     * The list is kept by reference with no diffing, and notifyDataSetChanged rebinds every
     * visible row; an empty list clears the inbox.
     */
    fun submitList(list: List<PushLogResponse.Item>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A null title or message is set as empty text, so a recycled row never keeps the previous
        // entry's text.
        holder.title.text = item.title.orEmpty()
        holder.message.text = item.message.orEmpty()
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val message: TextView = view.findViewById(android.R.id.text2)
    }
}

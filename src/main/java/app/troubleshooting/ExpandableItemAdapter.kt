/*
 * Shows troubleshooting sections as expandable rows, each with a title, a body and a toggle
 * button. The expanded flags live in the adapter, one per item and all false at first. They are
 * shared with each row's ExpandToggleClickListener, which flips them on tap. Binding reads them
 * back, so recycled rows show the right state.
 */
package app.troubleshooting

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandableItemBinding
import app.dto.ContentSection

class ExpandableItemAdapter(private val items: List<ContentSection>)
    : RecyclerView.Adapter<ExpandableItemAdapter.ItemViewHolder>() {

    // We need a ways to track which item in our list was already expanded
    private val expandedStates = ArrayList(items.map { false })

    class ItemViewHolder(val binding: ExpandableItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        return ExpandableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            binding.body.movementMethod = LinkMovementMethod.getInstance()
            ItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val section = items[position]
        val stateData = expandedStates
        holder.binding.run {
            title.text = section.title

            // Null content is passed on as an empty string.
            val body = S.b_2.b(section.content.orEmpty())
            this.body.text = body

            // Retrieve the last state of data
            val isExpanded = stateData[holder.bindingAdapterPosition]

            val button = toggleButton
            val layout = expandableLayout

            // Both branches set visibility, flag and icon, since a recycled holder may still carry
            // the other state.
            when (isExpanded) {
                true -> {
                    layout.visibility = View.VISIBLE
                    layout.expanded = true
                    button.setImageResource(2131755280)
                }
                else -> {
                    layout.visibility = View.GONE
                    layout.expanded = false
                    button.setImageResource(2131755279)
                }
            }
            button.setOnClickListener(ExpandToggleClickListener(stateData, holder, this))
        }
    }
}

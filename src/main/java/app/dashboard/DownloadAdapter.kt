/*
 * Shows BillHistoryItem rows in a RecyclerView, diffing updates with DownloadDiffCallback and
 * passing the clicked item to onDownloadPDFClick; views are looked up once per holder and filled
 * on bind.
 */
package app.dashboard

import com.selnenia.alfa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DownloadItemBinding
import app.listeners.ItemClickListener
import app.model.BillHistoryItem

class DownloadAdapter(
    private val lineOption: String,
    private val onDownloadPDFClick: ((BillHistoryItem) -> Unit)
) : ListAdapter<BillHistoryItem, DownloadAdapter.DownloadViewHolder>(
    DownloadDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.download_item, parent, false)
        // id always holds the view being looked up, so a failed lookup names that view below; the
        // first child is only checked for presence and isn't kept.
        var id = 2131362042
        if (ViewBindings.findChildViewById<Space>(view, 2131362042) != null) {
            id = 2131362044
            val billText = ViewBindings.findChildViewById<TextView>(view, 2131362044)
            if (billText != null) {
                id = 2131362193
                val dateText = ViewBindings.findChildViewById<TextView>(view, 2131362193)
                if (dateText != null) {
                    id = 2131362249
                    val downloadButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362249)
                    if (downloadButton != null) {
                        // A layout whose root isn't a CardView fails here with ClassCastException.
                        val binding = DownloadItemBinding(view as CardView, billText, dateText, downloadButton)
                        return DownloadViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            this.dateText.text = item.date
            this.billText.text = item.bill
            // GONE removes an empty bill label from the layout instead of leaving a blank gap.
            this.billText.visibility =
                if (item.bill.isNotEmpty()) View.VISIBLE else View.GONE
            // Only the exact string Postpaid shows the button; any other value uses INVISIBLE,
            // which hides it but keeps its space so rows stay aligned.
            this.downloadButton.visibility = when (lineOption) {
                "Postpaid" -> View.VISIBLE

                else -> View.INVISIBLE
            }
            // The listener is replaced on every bind, so a recycled holder carries the item it now
            // shows rather than a previous one.
            this.downloadButton.setOnClickListener(ItemClickListener(onDownloadPDFClick, 2, item))
        }
    }

    class DownloadViewHolder(val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

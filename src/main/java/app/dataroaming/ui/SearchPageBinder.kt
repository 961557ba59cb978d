package app.dataroaming.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingAdapter
import app.binding.LinearTextRecyclerBinding
import dataroaming.DataRoamingInfo
import dataroaming.DataRoamingUiState

/**
 * Fills a data roaming page with the rows of its group, one text line per row: a search row's
 * title, details and value, or a compare row's rule, both carriers' prices and comparison text.
 */
class SearchPageBinder(private val pages: List<List<*>>) :
    (BindingAdapter.BindingViewHolder<LinearTextRecyclerBinding>, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder<LinearTextRecyclerBinding>, position: Int) {
        val rows = pages[position]
        holder.binding.listLayout.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size

            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(rowHolder: RecyclerView.ViewHolder, row: Int) {
                (rowHolder.itemView as TextView).text = rowText(rows[row])
            }
        }
    }

    private fun rowText(row: Any?): String = when (row) {
        is DataRoamingInfo.DataRoamingInfoItem -> listOfNotNull(row.title, row.details, row.value)
        is DataRoamingUiState.RoamingRow.RoamingRowValue -> listOfNotNull(row.title, row.value, row.extra, row.subtitle)
        else -> emptyList()
    }.joinToString("  ")
}

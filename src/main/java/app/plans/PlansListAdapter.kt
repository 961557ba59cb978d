/*
 * Shows plans as cards in a RecyclerView, keeping the list in an AsyncListDiffer instead of
 * extending ListAdapter. submitSource hands a new list to the differ, which compares it with
 * PlanDiffCallback and sends the resulting inserts, removals, moves and changes to this adapter
 * through AdapterListUpdateCallback. Item count and binding then read the differ's current list.
 * refreshItemById redraws one card without submitting a new list.
 */
package app.plans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardPanelBinding
import app.model.PlanBundleEntity
import com.selnenia.alfa.R

class PlansListAdapter(
    val onItemClick: (PlanBundleEntity) -> Unit
) : RecyclerView.Adapter<PlansListAdapter.ViewHolder>() {

    private val diffCallback by lazy {
        PlanDiffCallback()
    }

    val differ by lazy {
        AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder(diffCallback).build()
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        val context = group.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.card_panel,group,false)
        return ViewHolder(CardPanelBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = differ.currentList[position]
        with(holder.binding) {
            plan.imageRes?.let { imageResId ->
                imageView.setImageURI(null as String?)
                imageView.setActualImageResource(imageResId)
            } ?: imageView.setImageURI(plan.image)

            titleText.text = plan.name
            root.setOnClickListener { onItemClick(plan) }
        }
    }

    class ViewHolder(val binding: CardPanelBinding) : RecyclerView.ViewHolder(binding.root)

    // The list the differ shows now (each submit swaps in a new one).
    val currentList: List<PlanBundleEntity> get() = differ.currentList

    fun refreshItemById(
        bundleId: Long
    ) {
        // Ids [5, 7, 9] with bundleId 7 give position 1, which is redrawn. bundleId 3 gives -1,
        // which becomes null, so nothing is notified. With duplicate ids only the first match is
        // redrawn.
        val position = currentList
            .indexOfFirst {
                it.id == bundleId
            }.takeIf {
                it != -1
            }
        position?.let { notifyItemChanged(it) }
    }

    /** Shows the given plans; the differ works out the changes. */
    fun submitSource(plans: List<PlanBundleEntity>) = differ.submitList(plans)
}

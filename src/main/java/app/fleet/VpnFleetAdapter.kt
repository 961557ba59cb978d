/*
 * Shows VPN fleets as rounded cards in random colors and lets callers narrow them by a text query.
 * submitList keeps the full list in allFleets. filter hands a subset to the base submitList
 * directly, so the full copy survives across queries until the next submitList. A tap goes through
 * ClickHandler with action 0, which calls listener with the tapped fleet.
 */
package app.fleet

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextDividerBinding
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.VPNFleet
import com.selnenia.alfa.features.vpnadmin.FleetSelectedHandler
import kotlin.random.Random

class VpnFleetAdapter(val listener: FleetSelectedHandler) : ListAdapter<VPNFleet, VpnFleetAdapter.VpnFleetViewHolder>(
    VpnFleetDiffCallback()
) {
    /** Every fleet last submitted; filter shows the part of it that matches. */
    private var allFleets: List<VPNFleet> = emptyList()

    /**
     * The copy is stored before the diff starts; a null list becomes an empty one, so later
     * filtering still works.
     */
    override fun submitList(list: List<VPNFleet>?) {
        allFleets = list.orEmpty()
        super.submitList(list)
    }

    /** Shows the fleets whose number, line type or extension contains query (any case); an empty query shows all. */
    fun filter(query: String) {
        // Surrounding spaces are ignored, so "  55 " matches as "55", and the boolean argument to
        // contains turns on case-insensitive matching.
        val text = query.trim()
        // This calls super to bypass the override, so allFleets is not overwritten with the
        // filtered subset.
        super.submitList(
            if (text.isEmpty()) allFleets
            else allFleets.filter {
                it.phoneNumber.contains(text, true) || it.lineType.contains(text, true) ||
                    it.extension.contains(text, true)
            }
        )
    }

    override fun onBindViewHolder(holder: VpnFleetViewHolder, position: Int) {
        val item = getItem(position)
        val container = holder.container
        val context = container.context
        // Each card gets a randomly picked background color
        val randomIndex = VpnFleetViewHolder.random.nextInt(VpnFleetViewHolder.colors.size)
        val colorRes = VpnFleetViewHolder.colors[randomIndex]
        val colorInt = ContextCompat.getColor(context, colorRes)

        // A new drawable is built for each bind, so cards never share mutable background state.
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px.
        val cornerRadius = 16 * container.resources.displayMetrics.density
        background.cornerRadius = cornerRadius
        background.setColor(colorInt)
        container.background = background

        holder.titleView.text = item.phoneNumber
        holder.subtitleView.text = item.lineType

        // Action 0 makes ClickHandler cast this adapter back and pass item to listener.
        holder.itemView.setOnClickListener(ClickHandler(this, 0, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VpnFleetViewHolder {
        val binding = CardTextDividerBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)

        return VpnFleetViewHolder(binding)
    }

    class VpnFleetViewHolder(binding: CardTextDividerBinding) :
        RecyclerView.ViewHolder(binding.container) {
        val container = binding.parentLayout
        val titleView = binding.secondText
        val subtitleView = binding.firstText
        /**
         * Shared by all holders; with two colors, nextInt(colors.size) returns 0 or 1.
         */
        companion object{
            val colors = listOf(R.color.purple_500, R.color.purple_700)
            val random = Random.Default
        }
    }
}

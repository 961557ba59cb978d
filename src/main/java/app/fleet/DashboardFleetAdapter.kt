/*
 * Binds each DashboardItem to a row with a title, a progress bar with a value label, an optional
 * overage hint and an optional auto-renew action. submitList first scans the whole list to set
 * hasOverage and hasAlert. onBindViewHolder reads these flags to decide whether a row without that
 * detail hides it with INVISIBLE, which keeps its space so rows line up, or with GONE. The flags
 * therefore come from the last submitted list. Tapping the action hands the row's item to
 * listener.
 */
package app.fleet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardFleetBinding
import app.model.DashboardItem
import app.util2.formatDoubleTruncated
import app.util2.isNullOrZero
import com.selnenia.alfa.R
import java.text.DecimalFormat

class DashboardFleetAdapter(val listener: AutoRenewTapped) :
    ListAdapter<DashboardItem, DashboardFleetAdapter.DashboardFleetViewHolder>(
        DashboardFleetDiffCallback()
    ) {
    /**
     * True when any item in the last submitted list has nonzero extra consumption, a fee that is
     * neither empty nor "0", and a non-empty unit.
     */
    var hasOverage = false
    /**
     * True when any item in the last submitted list offers auto-renew.
     */
    var hasAlert = false
    override fun onBindViewHolder(holder: DashboardFleetViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.type
        holder.labelView.text = item.name
        holder.subtitleView.text = item.unit

        val value = item.value
        val max = item.max
        var progLabel = item.formattedValue
        // The label is the formatted value, followed by "/" and the truncated max when a max
        // exists; with a null or zero max it is the value alone.
        if (!isNullOrZero(max)) {
            progLabel = "$progLabel/${formatDoubleTruncated(max)}"
        }
        holder.valueView.text = progLabel

        val pv = holder.progressView
        val bundleEmpty = isNullOrZero(max)
        // With no max the bar is drawn full (100 of 100) instead of being scaled against zero.
        if (bundleEmpty) {
            pv.value = 100f
            pv.maxValue = 100f
        } else {
            pv.maxValue = max?.toFloat() ?: 0f
            pv.value = value.toFloat()
        }
        // Queues a redraw after the current pass so the bar repaints with its new value and max.
        pv.post { pv.invalidate() }

        // The first row keeps the separator's space but does not show it
        val hideSeparator = position == 0
        holder.separator.isInvisible = hideSeparator

        val extraConsumption = item.extraConsumption
        val extraFee = item.extraFee
        val extraUnit = item.extraUnit

        val conEmpty = isNullOrZero(extraConsumption)

        // Unlike submitList, this check looks only at extra consumption, not at fee or unit.
        if (conEmpty) {
            // Keep the row height aligned when another row shows overage details
            if (hasOverage) {
                holder.hintView.isInvisible = true
                holder.detailView.isInvisible = true
            } else {
                holder.hintView.isGone = true
                holder.detailView.isGone = true
            }
        } else {
            holder.hintView.isVisible = true
            holder.detailView.isVisible = true
            // Groups thousands and keeps at most two decimals, so 1234.567 becomes "1,234.57" in
            // the default locale.
            val formatter = DecimalFormat("#,##0.##")
            val formattedConsumption = formatter.format(extraConsumption)

            // Prefixes the raw fee with a dollar sign, so "5" becomes "$5".
            val extraFeeLabel = "\$$extraFee"

            holder.detailView.text = holder.itemView.context.getString(
                R.string.service_hint,
                formattedConsumption,
                extraUnit,
                extraFeeLabel
            )
        }

        // A row without auto-renew keeps an invisible placeholder only when another row shows the
        // action.
        holder.actionView.visibility = when {
            item.autoRenewAvailable -> View.VISIBLE
            hasAlert -> View.INVISIBLE
            else -> View.GONE
        }
        holder.actionView.setOnClickListener {
            listener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardFleetViewHolder {
        val binding = DashboardFleetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return DashboardFleetViewHolder(binding)
    }

    /**
     * The flags are reset first so that a list with no overage or alert clears the previous state.
     * The list!! means a null list throws NullPointerException instead of clearing the adapter.
     */
    override fun submitList(list: MutableList<DashboardItem>?) {
        hasOverage = false
        hasAlert = false

        list!!.forEach {
            val extraFee = it.extraFee
            val extraUnit = it.extraUnit
            val extraConsumption = it.extraConsumption
            val conEmpty = isNullOrZero(extraConsumption)

            if (!conEmpty && !extraFee.isNullOrEmpty()
                && extraFee != "0" && !extraUnit.isNullOrEmpty()
            ) {
                hasOverage = true
            }

            if (it.autoRenewAvailable) hasAlert = true
        }

        super.submitList(list)
    }

    /**
     * Caches the binding's views so binding does not look them up again.
     */
    class DashboardFleetViewHolder(binding: DashboardFleetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.titleText
        val progressView = binding.progressView
        val valueView = binding.valueText
        val subtitleView = binding.subtitleText
        val labelView = binding.labelText
        val separator = binding.separator
        val hintView = binding.hintText
        val detailView = binding.detailText
        val actionView = binding.actionText
    }
}

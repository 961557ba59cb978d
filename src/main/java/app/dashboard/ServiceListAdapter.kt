/*
 * Shows dashboard service items in pairs, one row per two adapter positions. submitList pads the
 * list to an even size and computes per-position visibility flags, sharing them within each pair.
 * The flags replace the adapter's own only once the differ commits the new list. onBindViewHolder
 * then fills each item's texts and progress bar, and uses the flags to choose whether a hidden
 * overage line or renewal button keeps its space (INVISIBLE) or collapses (GONE), so both halves
 * of a row lay out alike.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alfa.lambdas.ClickDispatcher2
import app.alfa.lambdas.ClickHandler
import app.binding.ServiceItemBinding
import app.model.DashboardItem
import app.tasks.DispatchRunnable
import app.util2.formatDoubleTruncated
import app.util2.isNullOrZero
import com.selnenia.alfa.R
import java.text.DecimalFormat

class ServiceListAdapter(val listener: ServiceListener) :
    ListAdapter<DashboardItem, RecyclerView.ViewHolder>(ServiceDiffCallback()) {

    /**
     * Flag lists indexed by adapter position, sized to the committed list; positions 2k and 2k+1
     * end up holding the same value.
     */
    private var titleVisibility: ArrayList<Boolean> = ArrayList()
    private var amountVisibility: ArrayList<Boolean> = ArrayList()
    private var buttonVisibility: ArrayList<Boolean> = ArrayList()

    class ServiceViewHolder(val binding: ServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = ServiceViewHolder(
            ServiceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder creates nothing but ServiceViewHolder.
        val serviceHolder = holder as ServiceViewHolder
        val binding = serviceHolder.binding
        binding.regularTitle.text = item.type
        binding.regularPlan.text = item.name
        binding.serviceUnit.text = item.unit
        val useless = item.isUseless
        val serviceValueConsumption = item.formattedValue
        val bundleValue = item.max
        // Without a usable max the text is the formatted value alone; otherwise the value is
        // followed by a slash and the max as formatDoubleTruncated renders it.
        val consumption = if (useless || isNullOrZero(bundleValue)) {
            serviceValueConsumption
        } else {
            serviceValueConsumption + "/" + formatDoubleTruncated(bundleValue)
        }
        binding.bundleConsumption.text = consumption
        // With no max the bar is drawn full, 100 of 100; otherwise the item's max becomes the
        // bar's maximum and its value the fill.
        if (isNullOrZero(bundleValue)) {
            binding.progressBar.value = 100f
            binding.progressBar.maxValue = 100f
        } else {
            binding.progressBar.maxValue =
                bundleValue?.toFloat() ?: 0f
            binding.progressBar.value = item.value.toFloat()
        }
        val dispatchRunnable =
            DispatchRunnable(
                7,
                binding.progressBar
            )
        binding.progressBar.post(dispatchRunnable)
        // Even positions start a row and hide the divider, while odd positions show it, so the
        // divider appears only between the two items of a pair.
        binding.divider.visibility = if (position % 2 == 0) View.INVISIBLE else View.VISIBLE
        // With 6 items, positions 0 to 3 show the line and 4 and 5 hide it, so the last row has
        // none; with 2 or fewer items no line is shown.
        val lineVisible =
            itemCount > 2 && (position == 1 || position < itemCount - 2)
        binding.line.visibility = if (lineVisible) View.VISIBLE else View.INVISIBLE
        if (isNullOrZero(item.extraConsumption)) {
            // Without an overage, the flag set for this position in submitList decides whether the
            // overage views keep their space or collapse.
            if (amountVisibility[position]) {
                binding.exceedanceIcon.visibility = View.INVISIBLE
                binding.exceedanceText.visibility = View.INVISIBLE
            } else {
                binding.exceedanceIcon.visibility = View.GONE
                binding.exceedanceText.visibility = View.GONE
            }
        } else {
            // In the default locale this pattern groups thousands and keeps up to two decimals, so
            // 1234.567 becomes 1,234.57.
            val decimalFormat =
                DecimalFormat("#,##0.##")
            val formattedValue = decimalFormat.format(item.extraConsumption)
            val fee = "$" + item.extraFee
            binding.exceedanceIcon.visibility = View.VISIBLE
            binding.exceedanceText.visibility = View.VISIBLE
            binding.exceedanceText.text =
                binding.root.context.getString(
                    R.string.exceedance_text,
                    formattedValue, item.extraUnit, fee
                )
        }
        // The expiry subtitle is always filled but shown only when the item has a non-empty date.
        val expiryDate = item.date
        val date =
            binding.root.context.getString(R.string.serviceExpiryDate, expiryDate)
        binding.regularTitleSub.text = date
        binding.regularTitleSub.visibility =
            if (expiryDate.isNullOrEmpty()) View.GONE else View.VISIBLE
        val autoRenewAvailable = item.autoRenewAvailable
        // Both renewal buttons share one visibility: shown when renewal is available, otherwise
        // kept as space or collapsed by the pair's flag.
        val renewalButtonVisibility = if (autoRenewAvailable) {
            View.VISIBLE
        } else if (buttonVisibility[position]) {
            View.INVISIBLE
        } else {
            View.GONE
        }
        binding.autoRenewalEnableDisableButton.visibility =
            renewalButtonVisibility
        binding.buyButton.visibility = renewalButtonVisibility
        binding.autoRenewalEnableDisableButton.setOnClickListener(
            ClickHandler(this, 2, item)
        )
        binding.buyButton.setOnClickListener(
            ClickDispatcher2(this, 3, item))
    }

    /**
     * Copies the incoming list so padding never changes the caller's list.
     */
    override fun submitList(list: List<DashboardItem>?) {
        var scope: MutableList<DashboardItem>? = null
        if (list != null) {
            scope = list.toMutableList()
        }
        // An odd-sized list is padded with a placeholder so every row holds a pair of items
        if (scope != null && scope.size % 2 != 0) {
            scope.add(
                DashboardItem(
                    "-999",
                    "Happiness Provider",
                    "Happiness Provider",
                    100.0, "100%", 100.0, null, null, null, null, null, false, true
                )
            )
        }

        // A null list gives empty flag lists. Otherwise all flags start false for every padded
        // position. They replace the adapter's flags only when the differ commits the list, so a
        // row rebound meanwhile still finds the flags of the list it shows.
        val size = scope?.size ?: 0
        val titleVisibility =
            ArrayList<Boolean>(size).apply {
                repeat(size) {
                    add(false)
                }
            }
        val amountVisibility =
            ArrayList<Boolean>(size).apply {
                repeat(size) {
                    add(false)
                }
            }
        val buttonVisibility =
            ArrayList<Boolean>(size).apply {
                repeat(size) {
                    add(false)
                }
            }

        if (scope?.isNotEmpty() == true) {
            val scopePair = scope
            // Five items are padded to six and chunked into three pairs; chunk 2 covers positions
            // 4 and 5.
            val result = scopePair.chunked(2)
            for ((position, item) in result.withIndex()) {
                val get1 = item[0]

                val get2 = item.getOrNull(1)

                // Chunk index 1 maps to positions 2 and 3, the two halves of that row.
                val adapterPosition = (position * 2)
                // Both items of a row share the same visibility flags
                titleVisibility[adapterPosition] = !get1.date.isNullOrEmpty()
                amountVisibility[adapterPosition] = isAmountValid(get1)
                buttonVisibility[adapterPosition] = get1.autoRenewAvailable
                // With a second item, the amount and button flags become true only if they hold
                // for both items; the results are then copied to the second position.
                if (get2 != null) {
                    titleVisibility[adapterPosition] =
                        amountVisibility[adapterPosition] && !get2.date.isNullOrEmpty()
                    amountVisibility[adapterPosition] =
                        amountVisibility[adapterPosition] && isAmountValid(get2)
                    buttonVisibility[adapterPosition] =
                        buttonVisibility[adapterPosition] && get2.autoRenewAvailable
                    titleVisibility[adapterPosition + 1] = titleVisibility[adapterPosition]
                    amountVisibility[adapterPosition + 1] = amountVisibility[adapterPosition]
                    buttonVisibility[adapterPosition + 1] = buttonVisibility[adapterPosition]
                }
            }
        }
        // The callback runs once the differ has committed the list, so the flags swap in together
        // with the rows they describe.
        super.submitList(scope) {
            this.titleVisibility = titleVisibility
            this.amountVisibility = amountVisibility
            this.buttonVisibility = buttonVisibility
        }
    }

    companion object {
        /**
         * An overage counts only with a non-zero consumption, a non-empty fee other than the exact
         * string "0", and a non-empty unit.
         */
        private fun isAmountValid(item: DashboardItem): Boolean {
            return !isNullOrZero(item.extraConsumption) &&
                    !item.extraFee.isNullOrEmpty() && item.extraFee != "0" &&
                    !item.extraUnit.isNullOrEmpty()
        }
    }
}

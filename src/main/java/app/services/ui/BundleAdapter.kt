/*
 * Shows a service's bundles as selectable cards in a RecyclerView. The caller fills bundles and
 * sets selectedBundle, then calls refreshSelection. Each bind checks the card whose bundle matches
 * selectedBundle through sameBundle. A card tap goes to onSelect, and a tap on the second divider
 * goes to onRenew; that divider is shown only for renewable bundles.
 */
package app.services.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardSwitchBinding
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails

class BundleAdapter(
    val onSelect: (AlfaServiceDetails.Bundle) -> Unit,
    val onRenew: (AlfaServiceDetails.Bundle) -> Unit
) : RecyclerView.Adapter<BundleAdapter.BundleViewHolder>() {

    class BundleViewHolder(val binding: CardSwitchBinding) :
        RecyclerView.ViewHolder(binding.cardView)

    /**
     * Callers fill this list directly and nothing here notifies the adapter, so changes appear
     * only after a refresh.
     */
    val bundles = arrayListOf<AlfaServiceDetails.Bundle>()
    var selectedBundle: AlfaServiceDetails.Bundle? = null

    override fun getItemCount(): Int = bundles.size

    /** Rebinds every card, so the check follows selectedBundle. */
    fun refreshSelection() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        val binding = CardSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BundleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        val bundle = bundles[position]
        val binding = holder.binding
        binding.firstText.text = bundle.name
        binding.secondText.text = bundle.price
        val selected = bundle.sameBundle(selectedBundle)
        binding.dividerView.isSelected = selected
        // Listeners are set again on every bind, so a recycled card reports the bundle it now
        // shows.
        binding.cardView.setOnClickListener { onSelect(bundle) }
        binding.secondDivider.apply {
            visibility = if (bundle.isRenewable) View.VISIBLE else View.GONE
            setOnClickListener { onRenew(bundle) }
        }
    }

    /** A tapped bundle: handed on unless it is the one already selected ([isSame]). */
    fun onSelect(bundle: AlfaServiceDetails.Bundle, isSame: Boolean) {
        // The one-argument call resolves to the onSelect constructor lambda, not to this overload.
        if (!isSame) onSelect(bundle)
    }

    companion object {
        /**
         * Two bundles match on bundleName and bundleValue only; name and price play no part.
         */
        @JvmStatic
        fun AlfaServiceDetails.Bundle.sameBundle(other: AlfaServiceDetails.Bundle?): kotlin.Boolean =
            bundleName == other?.bundleName && bundleValue == other?.bundleValue
    }
}

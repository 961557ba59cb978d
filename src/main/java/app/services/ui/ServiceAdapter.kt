/*
 * Binds service rows for a ListAdapter whose diffing uses ServiceDiffCallback. Each row shows the
 * name, joined with the active bundle's name, plus price, validity and short description, all
 * padded through padTextForArabic. The row also shows an optional status line built from the two
 * message templates, a row click listener and a subscription switch. Because the templates are not
 * part of the items, changing them needs refreshMessages to rebind the rows.
 */
package app.services.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServiceItemBinding
import app.data.mapping.padTextForArabic
import app.listeners.ItemClickListener
import app.services.ui.MyServicesFragment
import app.service.catalog.ServiceCatalog
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

class ServiceAdapter(
    val listener: (AlfaServiceDTO) -> Any?,
    val actions: (AlfaServiceDTO, Boolean) -> Unit,
    val currentLanguage: String
) : ListAdapter<AlfaServiceDTO, ServiceAdapter.ServiceViewHolder>(ServiceDiffCallback()) {

    /**
     * Template whose "{0}" becomes the part of serviceCycleDate before its first space and whose
     * "[XX]" becomes the service name.
     */
    var deactivatedMessage: String = ""
    /**
     * Template whose "{0}" becomes the name of the bundle with prepaidStatusBundle "p", or an
     * empty string.
     */
    var bundleReplacedMessage: String = ""

    /** Rebinds the rows so they show the current messages. */
    fun refreshMessages() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = getItem(position)
        val binding = holder.binding
        // The service name prefix is stripped from the active bundle's name. For example, service
        // "Net" with active bundle "Net 5GB" gives "5GB", so the row reads "Net 5GB" and not "Net
        // Net 5GB".
        val activeBundleName = service.bundles?.firstOrNull { it.isActive }?.name
        binding.nameText.text = if (activeBundleName == null) service.name
        else "${service.name} ${activeBundleName.removePrefix(service.name ?: "").trim()}"
        binding.nameText.padTextForArabic(currentLanguage)

        val price = service.price
        binding.priceText.text = price
        binding.priceText.padTextForArabic(currentLanguage)

        val validity = service.validity
        binding.validityText.text = validity
        // Blank or null price and validity take no space in the row.
        binding.priceText.visibility = if (!price.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.validityText.visibility = if (!validity.isNullOrBlank()) View.VISIBLE else View.GONE

        binding.descriptionText.text = service.shortDescription
        binding.descriptionText.padTextForArabic(currentLanguage)

        val bundleText = binding.bundleText
        // For codes listed in mobileBroadbandCodes with prepaidStatus "s", the line shows only
        // when some bundle has prepaidStatusBundle "p".
        if (service.alias in ServiceCatalog.mobileBroadbandCodes && service.prepaidStatus == "s") {
            val pendingBundle = service.bundles?.firstOrNull { it.prepaidStatusBundle == "p" }
            bundleText.visibility = if (pendingBundle != null) View.VISIBLE else View.GONE
            bundleText.text = bundleReplacedMessage.replace("{0}", pendingBundle?.name ?: "")
        } else {
            // The deactivation line needs prepaidStatus "p", a subscribed service and a non-empty
            // cycle date, and it is shown only for codes listed in knownServiceCodes.
            if (service.prepaidStatus == "p" && service.isSubscribed && !service.serviceCycleDate.isNullOrEmpty()) {
                if (service.alias in ServiceCatalog.knownServiceCodes) {
                    bundleText.visibility = View.VISIBLE
                    val cycleDate = service.serviceCycleDate.split(" ").firstOrNull()
                    val message = deactivatedMessage.replace("{0}", cycleDate ?: "")
                    bundleText.text = message.replace("[XX]", service.name ?: "")
                } else {
                    bundleText.visibility = View.GONE
                }
            } else {
                bundleText.visibility = View.GONE
            }
        }
        bundleText.padTextForArabic(currentLanguage)

        holder.itemView.setOnClickListener(ItemClickListener(this, 7, service))

        binding.toggleSwitch.apply {
            // The old listener is removed first, so setting isChecked on a recycled row does not
            // fire a toggle for the previous service. View-only services always show unchecked.
            setOnCheckedChangeListener(null)
            isChecked = if (service.viewOnly) false else service.isSubscribed
            setOnCheckedChangeListener(ServiceToggleListener(this@ServiceAdapter, service))
        }
    }

    class ServiceViewHolder(val binding: ServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

package app.services.ui

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * areItemsTheSame matches on id alone; areContentsTheSame needs AlfaServiceDTO.equals to hold, so
 * field changes show up only in areContentsTheSame.
 */
class ServiceDiffCallback : DiffUtil.ItemCallback<AlfaServiceDTO>() {
    override fun areContentsTheSame(
        oldItem: AlfaServiceDTO,
        newItem: AlfaServiceDTO,
    ) = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: AlfaServiceDTO,
        newItem: AlfaServiceDTO,
    ) = oldItem.id == newItem.id
}

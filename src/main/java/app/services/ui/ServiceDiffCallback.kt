package app.services.ui

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

/**
 * b matches on id alone; a needs AlfaServiceDTO.equals to hold, so field changes show up only in
 * a.
 */
class ServiceDiffCallback : DiffUtil.ItemCallback<AlfaServiceDTO>() {
    override fun a(
        oldItem: AlfaServiceDTO,
        newItem: AlfaServiceDTO,
    ) = oldItem == newItem

    override fun b(
        oldItem: AlfaServiceDTO,
        newItem: AlfaServiceDTO,
    ) = oldItem.id == newItem.id
}

/*
 * Counts two fleets as the same row only when fully equal. Their contents then count as unchanged
 * when their phone numbers match.
 */
package app.fleet

import androidx.recyclerview.widget.DiffUtil
import com.selnenia.alfa.data.entity.VPNFleet

class VpnFleetDiffCallback : DiffUtil.ItemCallback<VPNFleet>(){
    override fun areItemsTheSame(oldItem: VPNFleet, newItem: VPNFleet): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: VPNFleet, newItem: VPNFleet): Boolean {
        return oldItem.phoneNumber == newItem.phoneNumber
    }
}

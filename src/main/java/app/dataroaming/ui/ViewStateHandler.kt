package app.dataroaming.ui

import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R

/**
 * Shows the roaming title and description carried by a success state.
 */
internal class ViewStateHandler(
    private val fragment: DataRoamingMoreInfoFragment
) : Function1<Resource<Pair<String?, String?>?>, Unit> {
    override fun invoke(resource: Resource<Pair<String?, String?>?>) {
        // Does nothing once the view binding is gone.
        val binding = fragment.binding ?: return
        // Only the success state updates the text. A null title or description clears that field.
        when(resource.state) {
            ResourceStatus.SUCCESS -> {
                val title = resource.data?.first?.let {
                    fragment.getString(R.string.data_roaming_more_info_title, it)
                }
                binding.roamingMoreInfoTitle.text = title
                binding.roamingMoreInfoDescription.text = resource.data?.second
            }
            else -> Unit
        }
    }
}

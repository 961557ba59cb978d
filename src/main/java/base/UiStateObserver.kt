package base

import app.dto.PushLogResponse
import com.selnenia.alfa.features.notifications.NotificationsFragment

/**
 * Success callback of the inbox's observeUiState (loading and errors are handled there): the
 * loaded list goes to the list's adapter.
 */
class UiStateObserver(private val fragment: NotificationsFragment) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = data as List<PushLogResponse.Item>
        (fragment.binding?.secondRecycler?.adapter as? NotificationsAdapter)?.submitList(items)
    }
}

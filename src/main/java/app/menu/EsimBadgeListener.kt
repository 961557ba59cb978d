/*
 * On a successful resource, copies its data into the menu provider's badge count, with null
 * counted as 0, and invalidates the options menu so the badge is redrawn. Other states are
 * ignored, and non-Int data throws ClassCastException.
 */
package app.menu

import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.features.account.esim.RequestESIMActivity

class EsimBadgeListener(
    private val menuProvider: NotificationsMenuProvider,
    private val activity: RequestESIMActivity
): (Resource<*>) -> Unit {
    override fun invoke(remote: Resource<*>) {
        if (remote.state == ResourceStatus.SUCCESS) {
            menuProvider.badgeCount = remote.data as Int? ?: 0
            activity.invalidateOptionsMenu()
        }
    }
}

/*
 * Adds a notifications menu to a fragment's activity. Tapping it opens notifications, or asks the
 * user to enable them if they are off. The menu follows the view lifecycle and is shown from the
 * given state. An observer keeps the badge in step with the view model's count, and one refresh of
 * that count is requested once the view has started.
 */
package app.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.dialog.AlertDialogBuilder
import app.features.observe.AppViewModel
import app.injection2.BaseFragment
import app.state.ResourceStatus
import com.selnenia.alfa.R
import kotlinx.coroutines.launch
import repository.SettingsStore

object NotificationsMenuSetup {

    fun <V : AppViewModel> addNotificationsMenuProvider(
        fragment: BaseFragment<V>,
        menuRes: Int,
        session: SettingsStore,
        showMenuWhenLifecycle: Lifecycle.State
    ) {
        val menuProvider = NotificationsMenuProvider(menuRes) {
            // When notifications are off, the enable button runs DialogActionListener kind 0,
            // which logs out and opens login. Cancel only closes the dialog. A fragment with no
            // activity shows nothing.
            if (session.isNotificationsEnabled())
                fragment.openNotifications()
            else
                fragment.activity?.let {
                    AlertDialogBuilder(it).apply {
                        setTitle(R.string.enable_notifications)
                        setMessage(R.string.msg_enable_notifications)
                        setPositiveButton(
                            R.string.label_enable,
                            DialogActionListener(fragment, 0, session)
                        )
                        setNegativeButton(R.string.label_cancel, null)
                        setCancelable(true)
                    }.show()
                }

        }
        // The provider is removed when the view is destroyed, and its menu is shown only while the
        // view is at least in the given state.
        fragment.requireActivity().addMenuProvider(
            menuProvider, fragment.viewLifecycleOwner, showMenuWhenLifecycle
        )

        // With no view model there is no observer, and the badge stays at 0.
        fragment.viewModel?.notificationsCount?.observe(
            fragment.viewLifecycleOwner
        ){
            if (it.state == ResourceStatus.SUCCESS) {
                // Null data counts as 0. The menu is rebuilt so onCreateMenu reads the new count.
                menuProvider.badgeCount = it.data as Int? ?: 0
                fragment.activity?.invalidateOptionsMenu()
            }
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends until the view is at least started, so this single refresh
            // never runs before then.
            fragment.viewLifecycleOwner.whenStarted {
                fragment.viewModel?.refreshNotificationsCount()
            }
        }
    }
}

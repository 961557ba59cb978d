/*
 * Puts the notifications action in a screen's options menu and shows the view model's count on its
 * badge. Tapping the action opens notifications, or a log-in prompt when the session has
 * notifications disabled. The menu comes from getMenuRes. Each onPrepareOptionsMenu finds the
 * badge, wires the action view's click and requests a refresh, and every resume after the first
 * refreshes too. The count live data, observed per view lifecycle, drives
 * refreshNotificationsBadge.
 */
package app.features.observe

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.injection2.BaseFragment
import app.state.Resource
import app.state.ResourceStatus as State
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import repository.SettingsStore

abstract class BaseMenuFragment<V:AppViewModel> : BaseFragment<V>() {

    abstract fun getMenuRes(): Int
    // The first resume does not refresh the count
    private var skipNextRefresh = true
    /**
     * Filled on each menu prepare. It stays null when the menu has no such action view, and badge
     * updates are then skipped.
     */
    var badgeView : TextView? = null

    @Inject lateinit var session: SettingsStore

    /** Shows the screen's options menu (again); screens that hide it until their data is checked call this. */
    fun setupMenu() {
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * This is final, so subclasses choose their menu only through getMenuRes.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuRes(), menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the click, so only other items reach super.
        return if ( item.itemId == R.id.action_notifications) {
            if (session.isNotificationsEnabled()) {
                openNotifications()
            } else {
                showConfirmDialog2()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    final override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Looked up on every prepare, so the badge always belongs to the menu currently shown.
        badgeView = menu.findItem(R.id.action_notifications)?.actionView?.findViewById(R.id.text_notification_badge)
        // A click on a custom action view does not reach onOptionsItemSelected, so the same branch
        // is repeated here.
        menu.findItem(R.id.action_notifications)?.actionView?.findViewById<View>(R.id.view_notifications)?.setOnClickListener {
            if (session.isNotificationsEnabled()) {
                openNotifications()
            } else {
                showConfirmDialog2()
            }

        }
        // Every menu prepare requests a refresh. This is also why onResume skips its first
        // refresh.
        viewModel?.refreshNotificationsCount()
    }

    override fun onResume() {
        super.onResume()
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            viewModel?.refreshNotificationsCount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // each new view adds its own.
        viewModel?.notificationsCount?.observe(viewLifecycleOwner) { refreshNotificationsBadge(it) }
    }

    /**
     * (Re)binds the badge to the view model's count for the current view; the observer set in
     * onViewCreated is replaced, so each count updates the badge once.
     */
    fun observeViewModel() {
        viewModel?.notificationsCount?.let { count ->
            count.removeObservers(viewLifecycleOwner)
            count.observe(viewLifecycleOwner) { refreshNotificationsBadge(it) }
        }
    }

    private fun refreshNotificationsBadge(resource: Resource<Int>) {
        badgeView?.apply {
            // For example, SUCCESS with data 3 shows "3". SUCCESS with null data counts as 0 and
            // hides the badge, as every other state does.
            if (resource.state == State.SUCCESS) {
                val count = resource.data ?: 0
                if (count > 0) {
                    text = "$count"
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    fun showConfirmDialog2() {
        // Without an attached activity no dialog is shown.
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.dialog_need_login)
                .setMessage(R.string.dialog_need_login_message)
                .setPositiveButton(R.string.practice_log_in) { _, _ -> goToLogin() }
                .setNegativeButton(R.string.not_now, null)
                .setCancelable(true)
                .show()
        }
    }

    /** Opens login in a fresh task, so going back from login does not return here. */
    fun goToLogin() {
        // requireActivity throws if the fragment is detached when the positive button is pressed.
        startActivity(LoginActivity.IntentBuilder.createIntent(requireActivity(), false).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}

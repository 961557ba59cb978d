/*
 * Turns each Resource<Boolean> update into the visibility of the progress bar, the toggle switch
 * and the retry button, and shows an error dialog on failure. On success the switch shows the
 * stored value and gets a listener bound to the fragment. On error the retry button appears only
 * when the resource carries a retry action.
 */
package app.services.ui

import android.view.View
import app.alfa.lambdas.ClickActionListener
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.features.services.ServiceManageOptionsFragment

class ManageOptionsStateBinder(private val fragment: ServiceManageOptionsFragment) : (Resource<Boolean>) -> Unit {
    override fun invoke(resource: Resource<Boolean>) {
        // With no binding the update is dropped and no view changes.
        val binding = fragment.binding ?: return
        val loadingView = binding.progressBar
        val retryButton = binding.manageButton
        val toggleSwitch = binding.switchView
        when (resource.state) {
            ResourceStatus.LOADING -> {
                toggleSwitch.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
                retryButton.visibility = View.GONE
            }

            ResourceStatus.SUCCESS -> {
                // A success without data returns before touching any view, so whatever the
                // previous state showed stays on screen.
                val checked = resource.data ?: return
                toggleSwitch.visibility = View.VISIBLE
                toggleSwitch.isChecked = checked
                loadingView.visibility = View.GONE
                retryButton.visibility = View.GONE
                // The listener is attached after isChecked is set, so writing the stored value
                // does not reach this new listener.
                toggleSwitch.setOnCheckedChangeListener(ServiceManageOptionsCheckListener(fragment))
            }

            ResourceStatus.ERROR -> {
                toggleSwitch.visibility = View.GONE
                loadingView.visibility = View.GONE
                // A null message shows as an empty one.
                fragment.showErrorDialog(resource.message.orEmpty())
                // The retry button is shown and wired only when the resource carries a retry
                // action; otherwise it stays hidden.
                if (resource.retry != null) {
                    retryButton.visibility = View.VISIBLE
                    retryButton.setOnClickListener(ClickActionListener(16, resource))
                } else {
                    retryButton.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * A Runnable that picks one of five actions by actionYourAction and casts its two fields to
 * whatever that action needs. Code 0 notifies a listener, and 1 runs a task at lowered thread
 * priority. Codes 2 and 3 write a formatted calendar date into a text field. Any other code
 * installs a one-shot provider result and passes it to the waiting handler.
 */
package app.support

import android.os.Process
import app.account.ui.ServiceDateViewModel
import app.authflow.RegistrationViewModel
import com.selnenia.alfa.databinding.FragmentProfileInformationBinding as DateFieldHolder
import app.binding.FragmentManageProfileBinding
import app.components.DeferredProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider as ResultTarget
import app.playback.EventCounters
import text.StringUtils
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.authentication.ProfileInformationFragment
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

class ActionRunnable(
    val actionRunnable: Any?,
    val actionYourAction: Int,
    val actionObject: Any?
) : Runnable {
    private fun refreshHolder() {
        // A field that does not match the chosen code makes these casts throw ClassCastException;
        // every branch casts the same way.
        val target = actionRunnable as HolderTarget
        val node = actionObject as EventCounters
        // Acquiring the lock waits for any thread currently holding it.
        synchronized(node) {}
        val runnable = target.listener
        runnable.onVideoDisabled(node)
    }

    override fun run() {
        when (actionYourAction) {
            0 -> refreshHolder()
            1 -> {
                val runnable = actionObject as Runnable
                try {
                    // Priority 10 is Android's background level; a failure to set it is ignored so
                    // the task still runs.
                    Process.setThreadPriority(10)
                } catch (ignored: Throwable) {
                }
                runnable.run()
            }
            2 -> {
                val binding = actionRunnable as FragmentManageProfileBinding
                val fragment = actionObject as ManageProfileFragment
                val layout: TextInputLayout = binding.birthDateLayout
                val sdf: DateFormat = ServiceDateViewModel.dateFormatDashed
                // Uses the shared dashed format of ServiceDateViewModel; branch 3 does the same
                // with RegistrationViewModel's format.
                val formatted = sdf.format(fragment.calendar.time)
                StringUtils.setText(layout, formatted)
            }
            3 -> {
                val binding = actionRunnable as DateFieldHolder
                val fragment = actionObject as ProfileInformationFragment
                val layout: TextInputLayout = binding.dateInputLayout
                val sdf: DateFormat = RegistrationViewModel.DATE_FORMAT
                val formatted = sdf.format(fragment.calendar.time)
                StringUtils.setText(layout, formatted)
            }
            else -> {
                val target = actionRunnable as DeferredProvider
                val callback = actionObject as ResultTarget<Any?>
                // A delegate other than EMPTY means a result was already provided, so a second
                // call fails here.
                if (target.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var waiter: Deferred.DeferredHandler<Any?>?
                synchronized(target) {
                    waiter = target.handler
                    target.handler = null
                    target.delegate = callback
                }
                waiter!!.handle(callback)
            }
        }
    }
}

/*
 * Links the binding's tab layout to its view pager for as long as the calling coroutine runs, with
 * the tabs set up from the whole binding. Cancelling the coroutine detaches the mediator.
 */
package app.dataroaming.ui

import com.selnenia.alfa.databinding.FragmentDataRoamingBinding as DataRoamingBinding
import app.dispatch.UiCallbackAdapter
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.awaitCancellation

class SetupTabsCoroutine(
    private val binding: DataRoamingBinding,
) {

    suspend fun run() {
        val tabMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager, UiCallbackAdapter(21, binding)
        )

        // The mediator stays attached until the coroutine is cancelled.
        try {
            tabMediator.attach()
            awaitCancellation()
        } finally {
            // This runs in finally, so the mediator also detaches when cancellation interrupts the
            // wait.
            tabMediator.detach()
        }
    }
}

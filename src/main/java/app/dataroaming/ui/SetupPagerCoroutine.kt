/*
 * Keeps the tab layout linked to the pager through a TabLayoutMediator whose tabs come from the
 * label list, as long as the calling coroutine runs. Cancelling the coroutine detaches the
 * mediator.
 */
package app.dataroaming.ui

import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ListenerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.awaitCancellation

class SetupPagerCoroutine(
    private val tabs: TabLayout,
    private val pager: ViewPager2,
    private val source: ArrayList<Int?>
    ) {

    suspend fun run() {
        val tabMediator =
            TabLayoutMediator(tabs, pager, ListenerAdapter(12, source))

        // The mediator stays attached until the coroutine is cancelled.
        try {
            tabMediator.attach()
            // This suspends until the coroutine is cancelled, so run never returns normally.
            awaitCancellation()
        } finally {
            tabMediator.detach()
        }
    }
}

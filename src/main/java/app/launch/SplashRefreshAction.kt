/*
 * Shows the splash offline state, passing on the apiTimedOut flag; the event's data must be an
 * Offline state or the cast fails.
 */
package app.launch

import app.state.Resource
import com.selnenia.alfa.features.launch.SplashFragment

internal class SplashRefreshAction(
    private val fragment: SplashFragment,
    private val event: Resource<SplashViewModel.SplashState>
) : () -> Unit {
    override fun invoke() {
        val apiTimedOut = (event.data as SplashViewModel.SplashState.Offline).apiTimedOut
        fragment.showOfflineState(apiTimedOut)
    }
}

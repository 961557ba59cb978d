/*
 * Kind 0 returns Unit, and any other kind returns a new coroutine scope on the main dispatcher.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SplashCheckAction(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return Unit
            }
            else -> {
                // Each call builds a new scope with its own SupervisorJob, so a failing child does
                // not cancel its siblings.
                return CoroutineScope(SupervisorJob() + Dispatchers.Main)
            }
        }
    }

    companion object {
        val SPLASH_ACTION = SplashCheckAction(0)
        val SPLASH_ACTION_ALT = SplashCheckAction(1)
    }
}

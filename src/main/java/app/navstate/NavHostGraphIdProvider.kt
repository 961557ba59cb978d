/*
 * Saves the nav host's graph id under the navigation library's graph id key. When the id is 0 it
 * returns Bundle.EMPTY, so a zero id is never written.
 */
package app.navstate

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import bundles.BundleBuilder
import androidx.savedstate.SavedStateRegistry

class NavHostGraphIdProvider(val host: NavHostFragment) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val graphId = host.graphId

        return if (graphId != 0) {
            val integer = graphId

            BundleBuilder.build(Pair("android-support-nav:fragment:graphId", integer))
        } else {
            Bundle.EMPTY
        }
    }
}

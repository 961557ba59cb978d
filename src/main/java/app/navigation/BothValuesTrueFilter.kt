/*
 * Passes only when primaryFlag and secondaryFlag are both exactly true.
 */
package app.navigation

import app.model.FeatureFlags

object BothValuesTrueFilter : (FeatureFlags) -> Boolean {

    override fun invoke(flags: FeatureFlags): Boolean {
        return flags.primaryFlag == true && flags.secondaryFlag == true
    }
}

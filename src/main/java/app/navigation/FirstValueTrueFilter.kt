/*
 * Passes flags only when primaryFlag is exactly true; false or null fail.
 */
package app.navigation

import app.model.FeatureFlags

object FirstValueTrueFilter : (FeatureFlags) -> Boolean {

    override fun invoke(flags: FeatureFlags): Boolean {
        return flags.primaryFlag == true
    }
}

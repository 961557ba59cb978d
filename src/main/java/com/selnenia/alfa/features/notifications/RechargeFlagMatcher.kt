/*
 * Same test as DataFlagMatcher: accepts FeatureFlags only when getL() is exactly true.
 */
package com.selnenia.alfa.features.notifications

import app.model.FeatureFlags

internal object RechargeFlagMatcher : (FeatureFlags) -> Boolean {
    override fun invoke(value: FeatureFlags): Boolean {

        return value.getL() == true
    }
}

/*
 * Predicate accepting FeatureFlags only when getL() is exactly true; null counts as false.
 */
package com.selnenia.alfa.features.notifications

import app.model.FeatureFlags

internal object DataFlagMatcher : (FeatureFlags) -> Boolean {
    override fun invoke(value: FeatureFlags): Boolean {

        return value.getL() == true
    }
}

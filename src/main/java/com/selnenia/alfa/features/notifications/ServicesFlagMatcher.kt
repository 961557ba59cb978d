/*
 * Predicate accepting FeatureFlags only when getB() is exactly true; null counts as false.
 */
package com.selnenia.alfa.features.notifications

import app.model.FeatureFlags

internal object ServicesFlagMatcher : (FeatureFlags) -> Boolean {
    override fun invoke(value: FeatureFlags): Boolean {

        return value.getB() == true
    }
}

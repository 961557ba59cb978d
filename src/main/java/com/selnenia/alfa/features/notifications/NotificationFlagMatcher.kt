/*
 * Predicate accepting FeatureFlags only when getJ() is exactly true; null counts as false.
 */
package com.selnenia.alfa.features.notifications

import app.model.FeatureFlags

internal object NotificationFlagMatcher : (FeatureFlags) -> Boolean {
    override fun invoke(value: FeatureFlags): Boolean {

        return value.getJ() == true
    }
}

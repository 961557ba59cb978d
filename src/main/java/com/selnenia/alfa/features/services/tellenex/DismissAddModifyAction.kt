/*
 * Dismisses the add/modify screen the same way CloseAddModifyAction does, by popping the back
 * stack once.
 */
package com.selnenia.alfa.features.services.tellenex

import navigation.NavigationHelper

class DismissAddModifyAction(private val fragment: TelleNexAddModifyFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.getNavController(fragment).popBackStack()
    }
}

/*
 * Closes the add/modify screen by popping the fragment's navigation back stack once.
 */
package com.selnenia.alfa.features.services.tellenex

import navigation.NavigationHelper

class CloseAddModifyAction(private val fragment: TelleNexAddModifyFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.getNavController(fragment).popBackStack()
    }
}

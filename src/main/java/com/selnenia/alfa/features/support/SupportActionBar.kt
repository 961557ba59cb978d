package com.selnenia.alfa.features.support

import androidx.appcompat.app.ActionBar

// The toolbar set-up calls of the support menu, on the host activity's action bar.

fun ActionBar.enableToolbar() = show()

fun ActionBar.setHomeEnabled() = setDisplayHomeAsUpEnabled(true)

fun ActionBar.setLogoIconVisibility(visible: Boolean) {
    setDisplayShowHomeEnabled(visible)
    setDisplayUseLogoEnabled(visible)
}

/** Shows the current language (its bare code) as the switch label under the title. */
fun ActionBar.enableLanguageSwitch(language: String) {
    subtitle = language.uppercase()
}

/** Clears the title and subtitle a previous screen left. */
fun ActionBar.reset() {
    title = null
    subtitle = null
}

package com.selnenia.alfa.features.services.tellenex

import androidx.appcompat.widget.Toolbar
import repository.SettingsStore
import ui.setNavIcon

/** Gives the toolbar the navigation icon of the stored theme, as the numbers screen does. */
fun SettingsStore.setNavigationColorFromTheme(toolbar: Toolbar) = setNavIcon(this, toolbar)

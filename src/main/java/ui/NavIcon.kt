package ui

import altavia.getLabelResId
import androidx.appcompat.widget.Toolbar
import repository.SettingsStore

/** Sets the toolbar's navigation (up) icon to the one of the stored launcher-icon theme. */
fun setNavIcon(session: SettingsStore, toolbar: Toolbar) {
    toolbar.setNavigationIcon(session.locale.getLabelResId())
}

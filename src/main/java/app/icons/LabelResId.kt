package app.icons

import altavia.LauncherIcon
import altavia.getLabelResId as labelResIdOf

/** The launcher icon's label drawable, in the call form the activities use. */
fun getLabelResId(icon: LauncherIcon): Int = icon.labelResIdOf()

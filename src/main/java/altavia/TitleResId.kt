package altavia

/** The launcher icon's title resource, in the call form the shop screen uses. */
fun getTitleResId(icon: LauncherIcon): Int = icon.getTitleResId()

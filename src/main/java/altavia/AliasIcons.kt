/*
 * Maps each LauncherIcon to its title, label, subtitle and icon resource ids, and applies an icon
 * by making the matching launcher entry active through AliasManager.
 */
package altavia

// Resource ids for each launcher icon; Default and Normal share theirs.
fun LauncherIcon.getTitleResId(): Int {
    return when (this) {
        LauncherIcon.Default -> 2131755323
        LauncherIcon.Normal -> 2131755323
        LauncherIcon.Christmas -> 2131231016
        LauncherIcon.Ramadan -> 2131755326
    }
}

fun LauncherIcon.getLabelResId(): Int {
    return when (this) {
        LauncherIcon.Default -> 2131755304
        LauncherIcon.Normal -> 2131755304
        LauncherIcon.Christmas -> 2131231000
        LauncherIcon.Ramadan -> 2131755305
    }
}

fun LauncherIcon.getSubtitleResId(): Int {
    return when (this) {
        LauncherIcon.Default -> 2131755306
        LauncherIcon.Normal -> 2131755306
        LauncherIcon.Christmas -> 2131231001
        LauncherIcon.Ramadan -> 2131755307
    }
}

fun LauncherIcon.getIconResId(): Int {
    return when (this) {
        LauncherIcon.Default -> 2131755324
        LauncherIcon.Normal -> 2131755324
        LauncherIcon.Christmas -> 2131231015
        LauncherIcon.Ramadan -> 2131755325
    }
}

fun AliasManager.applyIcon(icon: LauncherIcon) {
    when(icon) {
        // Default brings back the real root activity instead of an alias. The other icons look up
        // an alias by its full class name, and selectAlias throws if no such alias is declared.
        LauncherIcon.Default -> setAlias(AliasManager.AliasState.RootState)
        LauncherIcon.Normal -> selectAlias("com.selnenia.alfa.features.launch.NormalRootActivity")
        LauncherIcon.Christmas -> selectAlias("com.selnenia.alfa.features.launch.ChristmasRootActivity")
        LauncherIcon.Ramadan -> selectAlias("com.selnenia.alfa.features.launch.RamadanRootActivity")
    }
}

package altavia

/** The festive launcher icon as the settings and the splash name it: the same values as LauncherIcon. */
typealias AliasState = LauncherIcon

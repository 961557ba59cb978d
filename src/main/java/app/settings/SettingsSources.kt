package app.settings

/** The reading side of a settings source (RoamingHelper's type 0). */
interface SettingsReader

/** The writing side of a settings source (RoamingHelper's type 0). */
interface SettingsWriter

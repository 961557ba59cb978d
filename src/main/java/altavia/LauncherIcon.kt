/*
 * Launcher icon choices, each mapped to resource ids and a launcher entry.
 */
package altavia

enum class LauncherIcon {
    Default,
    Normal,
    Christmas,
    Ramadan,
}

package app.support

import android.content.ComponentName
import android.content.pm.PackageManager

/** One entry of a batched component switch; DONT_KILL_APP keeps the process alive as in the one-by-one path. */
object ComponentSettings {
    fun of(name: ComponentName, newState: Int): PackageManager.ComponentEnabledSetting =
        PackageManager.ComponentEnabledSetting(name, newState, PackageManager.DONT_KILL_APP)
}

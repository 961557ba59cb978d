/*
 * Switches which launcher entry point is active by changing the enabled state of the root activity
 * and the activity-aliases that target it. The aliases list is read once from the package's
 * declared activities when the manager is built. isEnabled tests one entry, while setAlias
 * rewrites the state of every listed entry so that only the chosen one is active. selectAlias
 * finds an alias by name and hands it to setAlias.
 */
package altavia

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import app.injection2.AppContext
import app.logging.AppLog
import app.support.ComponentSettings
import app.support.PackageFlags
import com.selnenia.alfa.features.launch.RootActivity

class AliasManager(private val context: AppContext) {
    private val packageManager: PackageManager = context.packageManager
    private val rootActivityName: String = RootActivity::class.java.name
    /**
     * Only the root activity itself and aliases whose targetActivity is the root are kept; other
     * activities are ignored.
     */
    val aliases = run {

        val sdkInt = Build.VERSION.SDK_INT

        // Disabled components are included so that every launcher alias is listed
        val packageInfo =
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    context.packageName, PackageFlags.allComponents()
                )
            } else if (sdkInt >= Build.VERSION_CODES.N) {
                packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA or PackageManager.MATCH_DISABLED_COMPONENTS
                )
            } else {
                packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA or PackageManager.GET_DISABLED_COMPONENTS
                )
            }

        buildList<AliasState> {
            // activities may be null, and then the list stays empty.
            packageInfo.activities?.forEach { activityInfo ->
                if (activityInfo.name == rootActivityName) {
                    add(AliasState.RootState)
                } else if (activityInfo.targetActivity == rootActivityName) {
                    add(AliasState.ActivityAlias(name = activityInfo.name))
                }
            }
        }
    }

    fun isEnabled(state: AliasState): Boolean {
        return when (state) {
            is AliasState.ActivityAlias -> {
                val name = ComponentName(context, state.name)
                packageManager.getComponentEnabledSetting(name) ==
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            }
            // The root counts as active only at DEFAULT, its manifest state, because setAlias
            // never sets it to ENABLED. An alias counts only when it is explicitly ENABLED, so a
            // DEFAULT alias reads as inactive.
            AliasState.RootState -> {
                val name = ComponentName(context, rootActivityName)
                packageManager.getComponentEnabledSetting(name) ==
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            }
        }
    }

    fun setAlias(state: AliasState) {

        // If the target is already active, the method returns early and no entry is rewritten.
        if (isEnabled(state)) return

        AppLog.tag("AliasManager")
        AppLog.d("Icon changed to $state")

        data class AliasComponent(val componentName: ComponentName, val state: Int)

        // The stable sort puts the target last: for example, [Root, A, B] with target A becomes
        // [Root, B, A], so the other entries are written before the chosen one.
        aliases.sortedWith(IconChangeComparator(state))
            .map { alias ->

                val componentName = when (alias) {
                    AliasState.RootState -> rootActivityName
                    is AliasState.ActivityAlias -> alias.name
                }
                // A chosen root goes back to DEFAULT and a chosen alias becomes ENABLED. Otherwise
                // the root is DISABLED and other aliases fall back to DEFAULT.
                val componentState =
                    if (alias == state) {
                        if (alias is AliasState.RootState) {
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        }
                    } else {
                        if (alias is AliasState.RootState) {
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                        }
                    }

                AliasComponent(
                    componentName = ComponentName(context, componentName),
                    state = componentState
                )
            }
            .apply {

                val sdkInt = Build.VERSION.SDK_INT
                // From API 33 all the states are applied in one batch call. Older versions write
                // them one by one with DONT_KILL_APP, so the running process is kept.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.setComponentEnabledSettings(
                        map { alias ->
                            ComponentSettings.of(
                                name = alias.componentName,
                                newState = alias.state
                            )
                        }
                    )
                } else {
                    forEach { alias ->
                        packageManager.setComponentEnabledSetting(
                            alias.componentName,
                            alias.state,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }

            }
    }

    fun selectAlias(name: String) {
        // first throws NoSuchElementException when no alias has that name; RootState cannot be
        // chosen this way.
        setAlias(aliases.filterIsInstance<AliasState.ActivityAlias>().first { it.name == name })
    }

    // Puts the target alias last so it is switched after the others
    private class IconChangeComparator(private val target: AliasState) : Comparator<AliasState> {
        override fun compare(o1: AliasState, o2: AliasState): Int {
            // compareValues orders false before true, so entries other than the target sort ahead
            // of it.
            return compareValues(o1 == target, o2 == target)
        }
    }

    sealed interface AliasState {
        object RootState : AliasState
        data class ActivityAlias(val name: String) : AliasState {
            /**
             * The bare component name is what the log line in setAlias prints.
             */
            override fun toString(): String = name
        }
    }
}

package app.data.mapping

import android.content.pm.ApplicationInfo
import android.os.Debug
import app.injection2.BaseActivity
import app.injection2.BaseFragment

/**
 * Returns true when the app is running in a debuggable build OR when a debugger
 * is currently attached.
 */
fun isAppDebuggable(activity: BaseActivity): Boolean {
    // FLAG_DEBUGGABLE comes from the manifest's debuggable attribute. isDebuggerConnected also
    // covers a debugger attached at runtime.
    val appDebuggable = (activity.applicationContext.applicationInfo.flags
            and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    return appDebuggable || Debug.isDebuggerConnected()
}

/** Fragment-scope variant of [isAppDebuggable]. */
fun isFragmentAppDebuggable(fragment: BaseFragment<*>): Boolean {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while attached.
    val appDebuggable = (fragment.requireActivity().applicationContext.applicationInfo.flags
            and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    return appDebuggable || Debug.isDebuggerConnected()
}

/*
 * Runs RootActivity's first start and checks that it hands the launcher entry over to the Normal
 * alias. A lifecycle callback, registered before the activity is built, resets RootActivity's
 * component state just before onCreate. The test creates the activity, checks that it finishes and
 * starts LauncherIconPrepareService, then runs that service's start command itself. Finally it
 * reads both components' enabled settings.
 */
package com.selnenia.alfa.util.launcher

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import app.driver.AppDriver
import com.selnenia.alfa.features.launch.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A first start through RootActivity's own launcher entry: it starts LauncherIconPrepareService, which switches the
 * launcher to the Normal alias. Robolectric's activity controller marks the activity it builds ENABLED before
 * onCreate; a fresh install leaves it in the manifest's DEFAULT state, which the callback below puts back.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherIconTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    @Test fun theFirstStartReplacesTheRootEntryByTheNormalAlias() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        val root = ComponentName(app, RootActivity::class.java)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // onActivityPreCreated runs after the controller has marked the component ENABLED and
            // before onCreate, so RootActivity sees the DEFAULT state of a fresh install.
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) =
                pm.setComponentEnabledSetting(root, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0)
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Only create() runs; the test expects the activity to finish from onCreate alone.
        val activity = Robolectric.buildActivity(RootActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        // nextStartedService is null if no service was started, and then the component access
        // below throws.
        val started = shadowOf(activity).nextStartedService
        assertEquals(LauncherIconPrepareService::class.java.name, started.component?.className)
        // Robolectric does not run started services, so the service is built from the captured
        // intent and given a start command with flags 0 and startId 1.
        Robolectric.buildService(LauncherIconPrepareService::class.java, started).create().startCommand(0, 1)
        // The alias is named by string because it is addressed as a manifest component, not as a
        // class.
        val normal = ComponentName(app, "com.selnenia.alfa.features.launch.NormalRootActivity")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(normal))
        // DISABLED, not DEFAULT, means the root entry has been switched off explicitly.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(root))
    }
}

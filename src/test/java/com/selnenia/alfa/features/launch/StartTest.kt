/*
 * Starts RootActivity under Robolectric and follows where the splash leads. Online, it leads to
 * login. Offline, it opens data roaming and a sheet. It shows an update dialog when the backend's
 * settings demand one, enables a launcher alias for a festive icon, shows a push message on its
 * own screen, and shows a blocking dialog on a build tagged as rooted. Backend settings change
 * only inside withSettings, which writes every key it copied back in a finally block.
 * passTheSplash gets a started activity past the video and the welcome sheet.
 */
package com.selnenia.alfa.features.launch

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.selnenia.alfa.app.App
import app.navigation.NotificationOpenedHandler
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/** The start: App and RootActivity through the splash to its next screen, and the rooted-device gate. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /** Past the splash: a tap skips the video (it can't play here), and Close on the roaming line's welcome sheet goes on. */
        fun passTheSplash(activity: RootActivity) {
            // Settles before the tap so the splash is in place, and again after each click so the
            // next sheet or screen exists before it is looked up.
            AppDriver.settle()
            activity.findViewById<View>(R.id.videoView).performClick()
            AppDriver.settle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton).performClick()
            AppDriver.settle()
        }
    }

    @Test fun startGoesThroughTheSplashToLogin() {
        // Marks the app online before the activity exists; the offline test below leaves this call
        // out.
        AppDriver.online(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The splash is already the current destination right after setup, before anything
        // settles.
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        passTheSplash(activity)
        // nextStartedActivity takes the next intent the activity started; if it is null, the
        // comparison fails.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test fun withoutInternetTheSplashOpensDataRoamingAndOffersCloseOrContinue() {
        // No AppDriver.online call here, so the start runs without internet.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        AppDriver.settle()
        activity.findViewById<View>(R.id.videoView).performClick()
        AppDriver.settle()
        // E1: the offline state opens data roaming, from the app start, told that no request timed out
        val roaming = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.selnenia.alfa.features.dataroaming.DataRoamingActivity::class.java.name, roaming.component?.className)
        // The default is true, so the assertion fails if the extra is missing, not only if it is
        // true.
        assertEquals(false, roaming.getBooleanExtra("DataRoamingActivity__apiTimedOut", true))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.unknown_country), sheet.findViewById<TextView>(R.id.firstText).text.toString())
        sheet.findViewById<View>(R.id.firstButton).performClick()
        // The sheet's first button finishes RootActivity itself.
        assertTrue(activity.isFinishing)
    }

    /** Settings from the backend, changed for one test and put back after it. */
    private fun withSettings(vararg values: Pair<String, Any>, body: () -> Unit) {
        val settings = AppDriver.backendState().getAsJsonObject("settings")
        // The deep copy keeps the old values apart from the objects that add replaces, so the
        // restore writes back what was there before.
        val before = settings.deepCopy()
        // Gson turns each Kotlin value into a JsonElement: true becomes a JSON boolean and a
        // String becomes a JSON string.
        values.forEach { (key, value) -> settings.add(key, Gson().toJsonTree(value)) }
        // The finally block restores each key in the copy even when body throws.
        try { body() } finally { before.keySet().forEach { settings.add(it, before.get(it)) } }
    }

    private fun start(): RootActivity {
        AppDriver.online(RuntimeEnvironment.getApplication())
        // also returns the activity only after settling, so callers see the state that follows
        // startup.
        return Robolectric.buildActivity(RootActivity::class.java).setup().get().also { AppDriver.settle() }
    }

    @Test fun aRequiredUpdateBlocksTheStartWithTheUpdateDialog() = withSettings("android_force_update" to true, "android_version" to "20050300") {
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.new_version), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        // With the update dialog up, tapping the video must start nothing; the null check below
        // proves it.
        activity.findViewById<View>(R.id.videoView).performClick()
        AppDriver.settle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun theFestiveIconSwitchesTheLauncherEntryToItsAlias() = withSettings("icon" to "Christmas") {
        val activity = start()
        // The alias is named by its class string; only its enabled state in the package manager is
        // checked.
        val alias = ComponentName(activity, "com.selnenia.alfa.features.launch.ChristmasRootActivity")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(alias))
    }

    @Test fun aPushMessageOpensOnItsOwnScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        // An anonymous OSNotification that overrides only its title and body.
        val push = object : OSNotification() {
            override fun getTitle() = "Weekend offer"
            override fun getBody() = "Double data <b>all weekend</b>"
        }
        // Calls the handler directly, with null as the second argument to
        // OSNotificationOpenedResult. The intent this starts on the application is then used to
        // build RootActivity.
        NotificationOpenedHandler(app, app.session, app.getLinePermissionUseCase).notificationOpened(OSNotificationOpenedResult(push, null))
        val activity = Robolectric.buildActivity(RootActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppDriver.settle()
        assertEquals("Weekend offer", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The HTML body is shown as rendered text, so "Double data <b>all weekend</b>" reads
        // "Double data all weekend".
        assertEquals("Double data all weekend", activity.findViewById<TextView>(R.id.bodyTextView).text.toString())
    }

    @Test fun rootedDeviceGetsTheBlockingDialog() {
        // The tag is set before the activity is built, so RootActivity's startup sees it.
        ShadowBuild.setTags("test-keys")
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // Idling the main looper runs the work the dismissal posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}

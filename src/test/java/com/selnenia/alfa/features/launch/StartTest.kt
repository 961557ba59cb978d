package com.selnenia.alfa.features.launch

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.features.authentication.LoginActivity
import org.junit.Assert.assertEquals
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
    }

    @Test fun startGoesThroughTheSplashToLogin() {
        AppDriver.online(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        AppDriver.settle()
        // The video can't play here; a tap skips it, as on a device.
        activity.findViewById<View>(R.id.videoView).performClick()
        AppDriver.settle()
        // The backend's line is roaming: the welcome sheet shows, and Close goes on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondButton).performClick()
        AppDriver.settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test fun rootedDeviceGetsTheBlockingDialog() {
        ShadowBuild.setTags("test-keys")
        val activity = Robolectric.buildActivity(RootActivity::class.java).create().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}

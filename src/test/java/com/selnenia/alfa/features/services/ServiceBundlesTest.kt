package com.selnenia.alfa.features.services

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import app.services.ui.ServicesViewModel
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** C3: a subscribed service's bundles (Weekend data on 70123456): change, renew and deactivate, each with the PIN. */
@RunWith(RobolectricTestRunner::class)
class ServiceBundlesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** Each test starts from the seed (the line holds the 2 GB bundle). */
    @Before fun seed() { AppDriver.backend() }

    private val line get() = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("70123456")

    /** The service's details from its link, then its "Change bundle" action: the bundles screen. */
    private fun bundles(): Activity {
        AppDriver.signIn("70123456", "Passw0rd!")
        val a = AppDriver.start(RuntimeEnvironment.getApplication(), MyServicesActivity::class.java.name, "service_id:long=7")
        AppDriver.settle()
        a.findViewById<View>(R.id.actionButton).performClick(); AppDriver.settle()
        assertEquals(R.id.serviceBundlesFragment, nav(a).currentDestination?.id)
        return a
    }

    private fun nav(a: Activity) =
        ((a as MyServicesActivity).supportFragmentManager.findFragmentById(R.id.serviceNavHostContainer) as NavHostFragment).navController

    /** The dialog's confirm, then the PIN screen with the subscriber's PIN. */
    private fun confirmWithPin(a: Activity) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        assertEquals(R.id.servicePinFragment, nav(a).currentDestination?.id)
        a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.pinEditText).editText!!.setText("4321")
        a.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
    }

    /** The reloaded list's Weekend data. */
    private fun listed(a: Activity) = androidx.lifecycle.ViewModelProvider(a as MyServicesActivity)[ServicesViewModel::class.java]
        .servicesLiveData.value!!.data!!.first { it.alias == "WKND" }

    @Test fun anotherBundlesCardChangesTheLinesBundle() {
        val a = bundles()
        assertTrue(tap(a.window.decorView, "4 GB")); AppDriver.settle()
        confirmWithPin(a)
        assertEquals("WKND4", line.getAsJsonObject("ServiceBundles").getAsJsonObject("WKND").get("bundle").asString)
        assertEquals(listOf("4 GB"), listed(a).bundles!!.filter { it.isActive }.map { it.name })
        // the server's message; its Confirm goes back to the services list
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick(); AppDriver.settle()
        assertEquals(R.id.myServicesFragment, nav(a).currentDestination?.id)
    }

    @Test fun renewChargesTheBundleAndRunsItOn() {
        val a = bundles()
        a.findViewById<View>(R.id.secondDivider).performClick(); AppDriver.settle()  // 2 GB's renew (the only renewable)
        confirmWithPin(a)
        assertEquals(12.5 - 4, line.get("Balance").asDouble, 0.001)
        assertTrue(listed(a).serviceCycleDate.orEmpty(), listed(a).serviceCycleDate!!.startsWith(java.time.LocalDate.now().plusDays(30).toString()))
    }

    @Test fun theActiveBundlesCardDeactivatesIt() {
        val a = bundles()
        assertTrue(tap(a.window.decorView, "2 GB")); AppDriver.settle()
        confirmWithPin(a)
        assertEquals("", line.getAsJsonObject("ServiceBundles").getAsJsonObject("WKND").get("bundle").asString)
        assertTrue(listed(a).bundles!!.none { it.isActive })
    }
}

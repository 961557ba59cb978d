package com.selnenia.alfa.features.shop

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the shop from the main shell's route to it, its tabs with the CMS's plan categories and the operator's apps. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        fun signIn(): Activity = AppDriver.signIn("70123456", AppDriver.backendState().getAsJsonArray("subscribers")
            .map { it.asJsonObject }.first { it.get("MobileNumber").asString == "70123456" }.get("Password").asString)
    }

    @Test fun theShopsTabsShowThePlanCategoriesAndTheOperatorsApps() {
        val main = signIn()
        val nav = ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        nav.navigate(R.id.shopFragment, bundleOf("sectionToShow" to 0)); AppDriver.settle()
        // what the screen shows: the tabs and the Balance page's plan categories; the Extras tab's app opens its details
        val shown = com.selnenia.alfa.features.plans.PlansTest.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Balance", "Extras", "Postpaid", "Prepaid")))
        com.selnenia.alfa.features.plans.PlansTest.tap(main, "Extras")
        com.selnenia.alfa.features.plans.PlansTest.tap(main, "TV")
        val details = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals("com.selnenia.alfa.features.apps.AlfaAppDetailsActivity", details.component?.className)
        assertEquals(1L, details.getLongExtra("id", -1))
    }
}

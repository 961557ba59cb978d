package com.selnenia.alfa.features.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.MyDashboardFragment
import app.driver.AppDriver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.MyServicesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen after sign-in: its bottom bar and home tiles open their screens, with the line's data from the backend. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /** The subscriber's password as the shared backend holds it now (other tests may have changed it). */
        fun password(number: String): String = AppDriver.backendState().getAsJsonArray("subscribers")
            .map { it.asJsonObject }.first { it.get("MobileNumber").asString == number }.get("Password").asString

        fun signIn(number: String): Activity = AppDriver.signIn(number, password(number))

        /** Taps a view as a finger would, then lets the answers come back. */
        fun tap(activity: Activity, id: Int) { activity.findViewById<View>(id).performClick(); AppDriver.settle() }

        fun shown(activity: Activity): Fragment? =
            (activity.supportFragmentManager().findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

        private fun Activity.supportFragmentManager() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager

        fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

        /** The line's balance as the backend holds it now (other tests recharge or transfer), as the dashboard writes it. */
        fun balance(number: String): String = String.format(java.util.Locale.US, "$ %.2f",
            AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject(number).get("Balance").asDouble)
    }

    @Test fun theUsageTabOpensThePrepaidDashboardWithTheLinesBalance() {
        val main = signIn("70123456")
        tap(main, R.id.usageFragment)
        assertTrue(shown(main) is MyDashboardFragment)
        assertEquals(balance("70123456"), text(main, R.id.titleView))
        assertEquals("2025-12-31", text(main, R.id.subtitleView))
        assertEquals(main.getString(R.string.prepaid), text(main, R.id.dbDoneDate))
        assertEquals(View.GONE, main.findViewById<View>(R.id.postpaidInfo).visibility)
    }

    /** J12: below the plan, the dashboard's rows show the line's bundles from getAccountDetails with their consumption, prepaid and postpaid. */
    @Test fun theDashboardShowsTheLinesBundleConsumption() {
        for ((number, bundle, consumption) in listOf(Triple("70123456", "Data 1.5 GB", "420/1536"), Triple("71987654", "Calls 300 min", "120/300"))) {
            val main = signIn(number)
            tap(main, R.id.usageFragment)
            val row = main.findViewById<RecyclerView>(R.id.serviceList).findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(row.isShown && row.height > 0)
            assertEquals(bundle, row.findViewById<TextView>(R.id.regularTitle).text.toString())
            assertEquals(consumption, row.findViewById<TextView>(R.id.bundleConsumption).text.toString())
        }
    }

    @Test fun theBalanceTileOpensTheDashboardAndServicesItsScreen() {
        val main = signIn("70123456")
        tap(main, R.id.row1)
        assertTrue(shown(main) is MyDashboardFragment)
        assertEquals(balance("70123456"), text(main, R.id.titleView))
        main.onBackPressed(); AppDriver.settle()
        tap(main, R.id.row4)
        assertEquals(MyServicesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        tap(main, R.id.chargingFragment)
        assertEquals(PayRechargeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The accounts popup (a tap on the name) reloads the line's permissions: here U-Share's allow the dashboard but not mobile recharge. */
    @Test fun theLinesPermissionsShowUsageAndHideCharging() {
        val permissions = AppDriver.backendState().getAsJsonObject("cms").getAsJsonArray("linepermissions")[0].asJsonObject
        permissions.addProperty("payAndRechargeMobile", false)
        try {
            val main = signIn("70123456")
            val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
            assertTrue(menu.findItem(R.id.chargingFragment).isVisible)
            tap(main, R.id.usageFragment)
            tap(main, R.id.db_MainNameTxt)
            assertTrue(menu.findItem(R.id.usageFragment).isVisible)
            assertFalse(menu.findItem(R.id.chargingFragment).isVisible)
            assertTrue(main.findViewById<View>(R.id.bottomNavigation).isEnabled)
        } finally {
            permissions.addProperty("payAndRechargeMobile", true)
        }
    }
}

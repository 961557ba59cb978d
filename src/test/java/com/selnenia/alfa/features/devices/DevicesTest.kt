/*
 * Drives the device category screens under Robolectric against a backend set up once for the
 * class. Both DeviceInfoActivity and DeviceListActivity are built from an intent that carries the
 * same category under "device", and each must show the category's name as its action bar title.
 * The list activity's nav controller is then sent to an item's details, which must become the
 * current destination and show the item's description. Sign-in comes before either activity is
 * built.
 */
package com.selnenia.alfa.features.devices

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.DeviceItem
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import com.selnenia.alfa.data.entity.ShopDeviceType
import devicelist.DeviceItemAction
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J30: a device category's screens (the host starts them with the category, as the shop's category would) and a device's details. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Both action bar titles are checked against this category's name.
     */
    private val category = ShopDeviceCategory("1", "Smartphones", "https://www.operator.example/images/smartphones.png", ShopDeviceType.BOTH)

    /**
     * An explicit intent for the given activity class, with the category as its "device" extra.
     */
    private fun intent(screen: Class<*>) = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("device", category)

    @Test fun aCategorysScreensShowItAndADeviceOpensItsDetails() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent(DeviceInfoActivity::class.java)).setup().get()
        AppDriver.settle()
        assertEquals("Smartphones", info.supportActionBar?.title)

        val list = Robolectric.buildActivity(DeviceListActivity::class.java, intent(DeviceListActivity::class.java)).setup().get()
        AppDriver.settle()
        assertEquals("Smartphones", list.supportActionBar?.title)
        // The cast exposes supportFragmentManager; the NavHostFragment at mainNavHostFragment owns
        // the controller that is navigated below.
        val nav = ((list as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController
        // The test navigates with the directions object and a hand-made item rather than tapping a
        // row, so it does not depend on the list's rows.
        nav.navigate(DeviceItemAction(DeviceItem("7", "Phone X", "https://www.operator.example/images/phonex.png", "6.1 inch screen, 128 GB")))
        AppDriver.settle()
        assertEquals(R.id.deviceListItemDetailsFragment, nav.currentDestination?.id)
        // On the details screen, titleText holds the item's description, not its name.
        assertEquals("6.1 inch screen, 128 GB", list.findViewById<TextView>(R.id.titleText).text.toString())
    }
}

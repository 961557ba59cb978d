package com.selnenia.alfa.features.vpnadmin

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fleet.ManageMyFleetViewModel
import app.services.ui.ServicesViewModel
import com.selnenia.alfa.features.services.MyServicesActivity
import app.state.ResourceStatus
import app.driver.AppDriver
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VPN fleet from the dashboard's Usage details button: the admin's lines and a line's details; a line that is no admin is refused. */
@RunWith(RobolectricTestRunner::class)
class FleetTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** Signs in, opens the Usage tab and taps Usage details: the fleet screen that the dashboard starts. */
    private fun openFleet(number: String, password: String): Activity {
        val main = AppDriver.signIn(number, password)
        main.findViewById<View>(R.id.usageFragment).performClick()
        AppDriver.settle()
        main.findViewById<View>(R.id.dashboard_view_usage_details_button).performClick()
        // Robolectric only records the intent, so the fleet activity is built from it to run with
        // the same extras.
        val fleet = Robolectric.buildActivity(ManageMyFleetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppDriver.settle()
        return fleet
    }

    @Test fun theAdminSeesItsFleetAndALinesDetails() {
        val fleet = openFleet("70123456", "Passw0rd!")
        val list = fleet.findViewById<RecyclerView>(R.id.listView)
        assertEquals(2, list.adapter!!.itemCount)
        // measure(0, 0) passes UNSPECIFIED specs of size 0. The 1000x2000 layout then creates the
        // holders. Without it, findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second fleet line, 71987654 according to the assertions below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppDriver.settle()
        assertEquals("71987654", fleet.findViewById<TextView>(R.id.phoneNumberView).text.toString())
        assertEquals("102", fleet.findViewById<TextView>(R.id.extensionView).text.toString())
        // The credit limit and the consumption views format money differently ("$ 50" with a
        // space, "$0.00" without), and the test pins both.
        assertEquals("$ 50", fleet.findViewById<TextView>(R.id.creditLimitView).text.toString())
        assertEquals("$0.00", fleet.findViewById<TextView>(R.id.consumptionText).text.toString())
        // Edit: the graph holds no edit screen, so the tap stays on the line's details
        fleet.findViewById<View>(R.id.editButton).performClick()
        AppDriver.settle()
        // The same number still showing proves that the edit tap did not navigate away.
        assertEquals("71987654", fleet.findViewById<TextView>(R.id.phoneNumberView).text.toString())
    }

    /** Services for a fleet line: the server lists that line's services (71987654 has none of the admin's, NEWS and WKND). */
    @Test fun theAdminOpensAFleetLinesServices() {
        // Opens a new fleet screen on each call, so the two rows are read from separate sign-ins
        // and screens.
        fun services(row: Int): Map<String, Boolean> {
            val fleet = openFleet("70123456", "Passw0rd!")
            val list = fleet.findViewById<RecyclerView>(R.id.listView)
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            AppDriver.settle()
            fleet.findViewById<View>(R.id.servicesButton).performClick()
            AppDriver.settle()
            val screen = Robolectric.buildActivity(MyServicesActivity::class.java, shadowOf(fleet).nextStartedActivity).setup().get()
            AppDriver.settle()
            // ViewModelProvider on the activity returns the instance already held in its
            // ViewModelStore, so this reads the list the screen itself loaded.
            val listed = ViewModelProvider(screen)[ServicesViewModel::class.java].servicesLiveData.value!!
            // The response message is passed as the assertion message, so a failure shows the
            // server's error text.
            assertEquals(listed.message, ResourceStatus.SUCCESS, listed.state)
            // An alias missing from this map gives null, which fails assertEquals(false, ...)
            // rather than passing as unsubscribed.
            return listed.data!!.associate { it.alias to it.isSubscribed }
        }
        // Row 1 (71987654) lacks NEWS, while row 0's line has it.
        assertEquals(false, services(1)["NEWS"])
        assertEquals(true, services(0)["NEWS"])
    }

    @Test fun aLineThatIsNoAdminGetsTheServersRefusal() {
        // The cast is needed because ViewModelProvider takes a ViewModelStoreOwner, which
        // AppCompatActivity is and a plain Activity is not.
        val fleet = openFleet("71987654", "Secret#99") as AppCompatActivity
        assertEquals(0, fleet.findViewById<RecyclerView>(R.id.listView).adapter!!.itemCount)
        val fleets = ViewModelProvider(fleet)[ManageMyFleetViewModel::class.java].fleetsLiveData.value!!
        assertEquals(ResourceStatus.ERROR, fleets.state)
        assertEquals("This line is not a VPN fleet admin", fleets.message)
        val shown = (fleet.findViewById<View>(R.id.loading) as LoadingLayout).loadingView // the screen shows it, with a Retry
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(shown.textView.isShown && shown.button.isShown)
        assertEquals("This line is not a VPN fleet admin", shown.textView.text.toString())
        assertEquals(fleet.getString(R.string.retry), shown.button.text.toString())
    }
}

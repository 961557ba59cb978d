/*
 * Walks the Give4Life donation flow inside MainActivity's graph against the shared backend, and
 * reads the backend's JSON state directly to check that money moved. A signed-in line opens the
 * payments list, taps the first NGO, enters an amount and reaches PIN verification. A first PIN
 * must leave both the balance and the destination unchanged. A second PIN must lower the balance
 * by the amount and lead back to the list. The backend is shared, so the amount is added back at
 * the end. The other test reads DonateViewModel's entries for a second line and expects an error
 * that mentions prepaid.
 */
package com.selnenia.alfa.features.donation

import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.driver.AppDriver
import app.state.ResourceStatus
import com.selnenia.alfa.R
import donate.give4life.DonateViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Give4Life from MainActivity's graph: the server's NGOs, an amount, the PIN step; a wrong PIN and a postpaid line are refused. */
@RunWith(RobolectricTestRunner::class)
class Give4LifeTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * Takes the Balance from the backend state rather than from any screen; it throws if the line
     * is missing.
     */
    private fun balance(number: String) =
        AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject(number).get("Balance").asDouble

    /**
     * Signs in, then moves the main nav_host to the payments list; the activity is returned so
     * tests can look up its views and view models.
     */
    private fun openList(number: String, password: String): AppCompatActivity {
        val main = AppDriver.signIn(number, password) as AppCompatActivity
        main.findNavController(R.id.nav_host).navigate(R.id.nav_give4LifePaymentsFragment)
        AppDriver.settle()
        return main
    }

    @Test fun donatingWithThePinLowersTheBalanceAndAWrongPinIsRefused() {
        val before = balance("70123456")
        val main = openList("70123456", "Passw0rd!")
        val nav = main.findNavController(R.id.nav_host)
        // Searches depth-first under nav_host for the first RecyclerView; the !! fails the test if
        // none was inflated.
        val list = main.findViewById<android.view.ViewGroup>(R.id.nav_host).let { find(it, RecyclerView::class.java) }!!
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(list.isShown)  // the loaded list shows (its LoadingLayout shows the content)
        // Measuring and laying out by hand gives the RecyclerView its child views; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
        assertEquals(R.id.give4LifeDonateFragment, nav.currentDestination?.id)
        // An amount of 2, which the balance check below subtracts.
        main.findViewById<EditText>(R.id.amountInput).setText("2")
        main.findViewById<android.view.View>(R.id.donateButton).performClick()
        AppDriver.settle()
        assertEquals(R.id.give4LifePinVerificationFragment, nav.currentDestination?.id)

        // The pin view is a container, so the search finds the EditText inside it.
        val pinField = find(main.findViewById(R.id.pin), EditText::class.java)!!
        pinField.setText("0000")
        main.findViewById<android.view.View>(R.id.submitButton).performClick()
        AppDriver.settle()
        // The delta is 0.0, so any change to the balance after a refused PIN fails the test.
        assertEquals(before, balance("70123456"), 0.0)
        assertEquals(R.id.give4LifePinVerificationFragment, nav.currentDestination?.id)
        // The safe call lets the test go on if no dialog was shown.
        ShadowDialog.getLatestDialog()?.dismiss()

        pinField.setText("4321")
        main.findViewById<android.view.View>(R.id.submitButton).performClick()
        AppDriver.settle()
        // The 0.001 delta absorbs floating-point error: for example, 10.3 minus 2 need not come
        // out as exactly 8.3.
        assertEquals(before - 2, balance("70123456"), 0.001)
        ShadowDialog.getLatestDialog().dismiss()
        AppDriver.settle()
        assertEquals(R.id.nav_give4LifePaymentsFragment, nav.currentDestination?.id)
        // Returns the 2 to the shared backend so later tests start from the seeded balance; this
        // line runs only if every assertion above passed.
        AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("70123456").addProperty("Balance", balance("70123456") + 2)
    }

    @Test fun aPostpaidLineIsRefused() {
        val main = openList("71987654", "Secret#99")
        // Takes DonateViewModel from the activity's store and expects its entries to be set
        // already; the !! fails the test if they are null.
        val entries = ViewModelProvider(main)[DonateViewModel::class.java].entries.value!!
        assertEquals(ResourceStatus.ERROR, entries.state)
        // The message is also the assertion's failure text, so a mismatch shows the actual
        // message.
        assertTrue(entries.message, entries.message!!.contains("prepaid"))
    }

    /**
     * Depth-first search: returns the view itself if it has the type, otherwise the first match
     * among its children in order, or null.
     */
    private fun <T> find(v: android.view.View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }
}

package com.selnenia.alfa.features.dataroaming

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.dataroaming.ui.DataRoamingMoreInfoFragment
import app.dataroaming.ui.DataRoamingSearchFragment
import app.dataroaming.ui.DataRoamingTipsFragment
import app.dataroaming.ui.RoamingCompareFragment
import app.driver.AppDriver
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The data roaming screen against stubs/backend: countries and favourites, carrier tariffs, compare, more info, tips, refresh. */
@RunWith(RobolectricTestRunner::class)
class DataRoamingTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /**
     * The Robolectric application, used to start the activity and to reach the
     * ConnectivityManager.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Signed in as 70123456, the roaming screen as the host starts it. */
    private fun open(): DataRoamingActivity {
        AppDriver.signIn("70123456", "Passw0rd!")
        // AppDriver.start launches the activity by class name, as the host would. The cast fails
        // if something else comes back.
        val activity = AppDriver.start(app, DataRoamingActivity::class.java.name) as DataRoamingActivity
        AppDriver.settle()
        return activity
    }

    /**
     * Lists the decor views of the dialogs still showing, followed by the activity's own, so a
     * search finds text in an open sheet before text on the screen behind it.
     */
    private fun roots(a: Activity) = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } + a.window.decorView

    /**
     * A depth-first search that skips hidden subtrees and matches a TextView's text exactly. It
     * returns the first match, or null.
     */
    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shows(v: View, text: String) = find(v, text) != null

    /** A finger's tap on the text shown on top (a sheet before the screen). */
    private fun tap(a: Activity, text: String) {
        var v = roots(a).firstNotNullOfOrNull { find(it, text) }
        assertNotNull("no '$text' on screen", v)
        // Climbs from the matched text to the first clickable ancestor, since rows usually take
        // the click instead of their label.
        while (!v!!.isClickable) v = v.parent as View
        v.performClick()
        AppDriver.settle()
    }

    private fun choose(a: DataRoamingActivity, country: String) {
        tap(a, a.getString(R.string.select_country))
        tap(a, country)
    }

    /**
     * Returns the first child fragment of type F. This requires the activity's first fragment to
     * be the DataRoamingFragment.
     */
    private inline fun <reified F> DataRoamingActivity.page(): F =
        (supportFragmentManager.fragments[0] as DataRoamingFragment).childFragmentManager.fragments.first { it is F } as F

    /** Shows page [index] of a result pager and settles. */
    private fun ViewPager2.show(index: Int) { setCurrentItem(index, false); AppDriver.settle() }

    @Test fun aChosenCountryIsMarkedAsFavouriteOnTheServerAndTheNextStartShowsIt() {
        val a = open()
        tap(a, a.getString(R.string.select_country))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The country sheet lists the backend's countries, checked here by two of them.
        assertTrue(shows(sheet, "France") && shows(sheet, "Turkey"))
        tap(a, "France")
        assertEquals("France", a.findViewById<TextView>(R.id.countryName).text.toString())

        // switchFav is a toggle: it shows its state through isSelected, and the server keeps the
        // list.
        val favourite = a.findViewById<View>(R.id.switchFav)
        favourite.performClick()
        AppDriver.settle()
        assertTrue(favourite.isSelected)
        // The test keeps this line object and reads it again after the second toggle, expecting it
        // to show the removal.
        val line = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("70123456")
        // Marking the favourite adds an entry to the line's Favorites array. The test expects the
        // first entry's CountryID to be the id the backend uses for France.
        assertEquals("250", line.getAsJsonArray("Favorites")[0].asJsonObject["CountryID"].asString)

        // Next start: the sheet's favourites card holds France.
        val next = open()
        tap(next, next.getString(R.string.select_country))
        // selected_card is the sheet's favourites section. It must be shown and hold France.
        val card = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.selected_card)
        assertTrue(card.isShown && shows(card, "France"))
        tap(next, "France")
        next.findViewById<View>(R.id.switchFav).performClick()
        AppDriver.settle()
        // Toggling again clears the selection and empties the backend's list.
        assertFalse(next.findViewById<View>(R.id.switchFav).isSelected)
        assertEquals(0, line.getAsJsonArray("Favorites").size())
    }

    @Test fun aCarriersTariffsShowForThePostpaidLine() {
        val a = open()
        choose(a, "France")
        // Show all opens a picker with the carriers of the chosen country.
        tap(a, "Show all")
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shows(picker, "Orange FR") && shows(picker, "SFR"))
        tap(a, "Orange FR")
        // The binding is non-null only while the fragment's view exists. The !! fails the test
        // otherwise.
        val search = a.page<DataRoamingSearchFragment>().binding!!
        assertTrue(search.roamingSearchContentLayout.isShown)
        // Tariff details sit on the pager's second page. Settling after setCurrentItem lets that
        // page bind.
        search.viewPager.show(1)
        // The expected text keeps the double space that the screen renders.
        assertTrue(shows(search.viewPager, "Data rate per MB  0.8 per MB"))
    }

    @Test fun twoCarriersAreComparedRowByRow() {
        val a = open()
        choose(a, "France")
        val compare = a.page<RoamingCompareFragment>().binding!!
        // Each option opens a carrier picker, and tapping a name fills that side of the
        // comparison.
        compare.firstOption.performClick(); AppDriver.settle()
        tap(a, "Orange FR")
        compare.secondOption.performClick(); AppDriver.settle()
        tap(a, "SFR")
        assertEquals("Orange FR", compare.firstTitle.text.toString())
        assertEquals("SFR", compare.secondTitle.text.toString())
        assertTrue(compare.roamingCompareContentLayout.isShown)
        compare.viewPager.show(1)
        // The result rows are the shown texts of the pager's second page.
        val rows = texts(compare.viewPager)
        assertTrue(rows.toString(), rows.any { it.contains("0.8") })
    }

    /**
     * Collects the texts of shown TextViews, depth first. Hidden subtrees add nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun aCountrysContactsShowInMoreInfo() {
        val a = open()
        choose(a, "France")
        val moreInfo = a.page<DataRoamingMoreInfoFragment>().view!!
        // More info shows the chosen country's name and its contact number from the backend.
        assertTrue(texts(moreInfo).containsAll(listOf("France", "112")))
    }

    @Test fun theServersRoamingTipsAreListed() {
        val a = open()
        val tips = texts(a.page<DataRoamingTipsFragment>().view!!)
        // The tips come from the server, and both expected entries must be listed.
        assertTrue(tips.toString(), tips.containsAll(listOf("Turn off data", "Use Wi-Fi")))
    }

    @Test fun refreshIsOfferedOnlyWithANetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities make the active network report no connectivity, so the screen started
        // next, without signing in, hides refresh.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = AppDriver.start(app, DataRoamingActivity::class.java.name)
        AppDriver.settle()
        assertFalse(offline.findViewById<View>(R.id.refreshButton).isShown)

        val a = open()
        val refresh = a.findViewById<View>(R.id.refreshButton)
        assertTrue(refresh.isShown)
        refresh.performClick()
        AppDriver.settle()
        // Tapping refresh shows a dialog with its own refresh button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.refreshButton).isShown)
    }
}

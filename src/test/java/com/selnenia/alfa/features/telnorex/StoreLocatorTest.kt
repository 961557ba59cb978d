/*
 * Drives the store-locator screen end to end: the device position is set, the user signs in, and
 * TelnoRexActivity is started. The test then reads the pager's tab titles and the rows that each
 * category page lays out. The helper list finds a category page among nested fragments by its
 * category argument and forces a layout so that its rows exist as child views, and names reads and
 * sorts their titles. The single test runs its steps in order (lists, distance, area filter,
 * details, map), because each step starts from the screen the previous one left.
 */
package com.selnenia.alfa.features.telnorex

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dto.StoreCategory
import app.driver.AppDriver
import app.driver.PlayServicesHost
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F1: the store locator lists the CMS's stores by category, filters them by area and opens a store's details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesHost.Availability::class, PlayServicesHost.FusedLocation::class, PlayServicesHost.Maps::class])
class StoreLocatorTest {

    companion object {
        /**
         * Argument key under which each list page holds its StoreCategory parcel; list() matches
         * pages by that parcel's categoryName.
         */
        const val PAGE_CATEGORY = "com.selnenia.alfa.features.telnorex.TelnoRexListFragment__category"
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    /** The store names that the list page of [category] (null: All) shows. */
    private fun list(activity: FragmentActivity, category: String?): RecyclerView {
        // The !! fails the test with a NullPointerException if the nav host is not attached yet,
        // so callers settle before calling this.
        val host = activity.supportFragmentManager.findFragmentById(R.id.telno_rex_nav_host)!!
        // The pages sit two fragment managers down, under the host's primary navigation fragment.
        // If no page has that category, first throws NoSuchElementException. A null category
        // matches a page whose argument or categoryName is null.
        val page = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<app.telnorex.LifecycleHelper>()
            .first { it.arguments?.getParcelable<StoreCategory>(PAGE_CATEGORY)?.categoryName == category }
        val list = page.requireView().findViewById<RecyclerView>(R.id.storesRecyclerView)
        // A RecyclerView creates its child views only after measure and layout. An exact 1080x1920
        // size lays out only the rows that fit, so childCount counts visible rows, not the whole
        // adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun names(activity: FragmentActivity, category: String?): List<String> {
        val list = list(activity, category)
        // Sorting makes the assertion independent of adapter order: rows shown as "Jounieh
        // dealer", "Hamra branch" still equal the alphabetical expected list.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.sorted()
    }

    @Test fun storesByCategoryFilterAndDetails() {
        val app = RuntimeEnvironment.getApplication()
        // The position is set before the activity starts, so the distances on each row are
        // measured from these coordinates.
        PlayServicesHost.device(app, 33.8938, 35.5018)
        AppDriver.signIn("70123456", "Passw0rd!")
        val activity = AppDriver.start(app, TelnoRexActivity::class.java.name) as FragmentActivity
        AppDriver.settle()
        val pager = activity.findViewById<ViewPager>(R.id.container)
        assertEquals(listOf("All", "Branch", "Dealer"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(listOf("Hamra branch", "Jounieh dealer"), names(activity, null))
        assertEquals(listOf("Hamra branch"), names(activity, "Branch"))
        // the distance from the device's position (the GMS fetcher over the location manager): Hamra is about 1.9 km away
        val distance = list(activity, "Branch").getChildAt(0).findViewById<TextView>(R.id.distance).text.toString()
        // Only a non-empty distance text is checked, not its exact value.
        assertEquals(true, distance.isNotEmpty())

        activity.findViewById<View>(R.id.button).performClick()
        AppDriver.settle()
        val areas = activity.findViewById<Spinner>(R.id.areaSpinner)
        // Position 2 is checked before it is selected, so a reordered area list fails here rather
        // than producing a misleading filtered list.
        assertEquals("Mount Lebanon", areas.getItemAtPosition(2).toString())
        areas.setSelection(2)
        AppDriver.settle()
        activity.findViewById<View>(R.id.btnApply).performClick() // applies the filter and returns to the list
        AppDriver.settle()
        assertEquals(listOf("Jounieh dealer"), names(activity, null))

        // After the filter only one row remains, so child 0 is the Jounieh dealer row.
        list(activity, null).getChildAt(0).performClick()
        AppDriver.settle()
        assertEquals("Jounieh dealer", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Main road, Jounieh", activity.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertEquals("Mon-Fri 9:00-17:00", activity.findViewById<TextView>(R.id.tvOpeningHours).text.toString())
        // Map view (the toolbar's toggle): each page's map marks its stores, on the Play services map stand-in
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
        // Counts the maps made so far, so that drop(maps) below inspects only the maps created by
        // the toggle.
        val maps = PlayServicesHost.Maps.made.size
        shadowOf(activity).clickMenuItem(R.id.action_toggle)
        AppDriver.settle()
        // distinct collapses repeats when several pages' maps mark the same store.
        assertEquals(listOf("Jounieh dealer"), PlayServicesHost.Maps.made.drop(maps).flatMap { map -> map.markers.map { it.title } }.distinct())
    }
}

package com.selnenia.alfa.features.services

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.gson.JsonObject
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The services area (MyServicesActivity): the line's services from the server. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    private val state: JsonObject get() = AppDriver.backendState()
    private fun password(number: String) = state.getAsJsonArray("subscribers").map { it.asJsonObject }
        .first { it.get("MobileNumber").asString == number }.get("Password").asString

    private fun open(number: String, vararg extras: String): Activity {
        AppDriver.signIn(number, password(number))
        val a = AppDriver.start(RuntimeEnvironment.getApplication(), MyServicesActivity::class.java.name, *extras)
        AppDriver.settle()
        return a
    }

    private fun nav(a: Activity): NavController =
        ((a as MyServicesActivity).supportFragmentManager.findFragmentById(R.id.serviceNavHostContainer) as NavHostFragment).navController

    private fun texts(v: View, out: StringBuilder = StringBuilder()): String {
        if (v is TextView && v.isShown) out.append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out.toString()
    }

    @Test fun listShowsTheLinesServicesFromTheServer() {
        val a = open("70123456")
        assertEquals(R.id.myServicesFragment, nav(a).currentDestination?.id)
        val shown = texts(a.window.decorView)
        // every service of the server's catalogue, with its price and validity
        assertTrue(shown, shown.contains("Daily news\n0.5\n30 days") && shown.contains("Data 5 GB\n9\n30 days"))
    }

    private fun tap(v: View, text: String): Boolean {
        if (v is TextView && v.isShown && v.text.toString() == text) {
            var p: View? = v
            while (p != null && !p.isClickable) p = p.parent as? View
            (p ?: v).performClick(); return true
        }
        return v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it), text) }
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
    }

    private fun lineServices(number: String) =
        state.getAsJsonObject("lines").getAsJsonObject(number).getAsJsonArray("Services").map { it.asString }

    private fun listed(a: Activity, alias: String) =
        androidx.lifecycle.ViewModelProvider(a as MyServicesActivity)[app.services.ui.ServicesViewModel::class.java]
            .servicesLiveData.value!!.data!!.first { it.alias == alias }.isSubscribed

    @Test fun detailsUnsubscribeAndSubscribeChangeTheServer() {
        // C2: a row opens its details; Unsubscribe asks, then stops the service on the server and the list reloads
        val a = open("70123456")
        assertTrue(tap(a.window.decorView, "Daily news")); AppDriver.settle()
        assertEquals(R.id.serviceDetailsFragment, nav(a).currentDestination?.id)
        a.findViewById<View>(R.id.secondaryButton).performClick(); AppDriver.settle()
        confirm()
        assertTrue(lineServices("70123456").toString(), "NEWS" !in lineServices("70123456"))
        assertEquals(false, listed(a, "NEWS"))
        // back on the list the row now offers Subscribe: the service is added again
        nav(a).popBackStack(); AppDriver.settle()
        assertTrue(tap(a.window.decorView, "Daily news")); AppDriver.settle()
        a.findViewById<View>(R.id.secondaryButton).performClick(); AppDriver.settle()
        confirm()
        assertTrue("NEWS" in lineServices("70123456"))
        assertEquals(true, listed(a, "NEWS"))
    }
}

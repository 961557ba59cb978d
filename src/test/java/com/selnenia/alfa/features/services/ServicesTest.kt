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
}

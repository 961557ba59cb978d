/*
 * Signs in, starts the report coverage activity directly, and checks three things. The primary
 * fragment of its nav_home host must be the coverage form, the message field must be shown and
 * take text, and the layout must have no bottom navigation.
 */
package com.selnenia.alfa.features.support

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J26: the report coverage screen shows its own form (the message field) in its nav_home host, not the home screen. */
@RunWith(RobolectricTestRunner::class)
class ReportCoverageTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    @Test fun showsTheCoverageForm() {
        AppDriver.signIn("70123456", "Passw0rd!")
        // Started directly by class name after sign-in, not through any menu.
        val activity = AppDriver.start(RuntimeEnvironment.getApplication(), ReportCoverageActivity::class.java.name) as FragmentActivity
        AppDriver.settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_home)!!
        // Compares the exact class, so a subclass of ReportCoverageFragment would fail.
        assertEquals(ReportCoverageFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        val field = activity.findViewById<TextInputLayout>(R.id.inputLayout)
        assertTrue(field.isShown)
        field.editText!!.setText("No 4G in Hamra")
        assertEquals("No 4G in Hamra", field.editText!!.text.toString())
        // findViewById returns null when no such view exists in this activity's hierarchy, and
        // that is what this check requires.
        assertNull(activity.findViewById<View>(R.id.bottomNavigation))
    }
}

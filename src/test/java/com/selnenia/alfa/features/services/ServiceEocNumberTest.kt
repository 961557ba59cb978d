package com.selnenia.alfa.features.services

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.driver.AppDriver
import com.google.android.material.textfield.TextInputLayout
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** C6's EOC number form (ServiceEOCNumberFragment): its checks refuse an empty or malformed number. */
@RunWith(RobolectricTestRunner::class)
class ServiceEocNumberTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }
    }

    @Test fun emptyAndMalformedEocNumbersAreRefusedOnTheField() {
        // Friends and family (hasEOC) from its link: subscribing opens its options, which select it on the view model
        AppDriver.signIn("70123456", "Passw0rd!")
        val a = AppDriver.start(RuntimeEnvironment.getApplication(), MyServicesActivity::class.java.name, "service_id:long=4") as MyServicesActivity
        AppDriver.settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        // nothing in the app routes to the form (see the README): the test opens its graph destination as a host would
        val nav = (a.supportFragmentManager.findFragmentById(R.id.serviceNavHostContainer) as NavHostFragment).navController
        nav.navigate(R.id.serviceEocNumberFragment); AppDriver.settle()
        val number = a.findViewById<TextInputLayout>(R.id.numberLayout)
        a.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(a.getString(R.string.error_field_required), number.error)
        number.editText!!.setText("12"); a.findViewById<TextInputLayout>(R.id.confirmLayout).editText!!.setText("12")
        a.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(a.getString(R.string.error_invalid_phone_number), number.error)
        assertEquals(R.id.serviceEocNumberFragment, nav.currentDestination?.id)
    }
}

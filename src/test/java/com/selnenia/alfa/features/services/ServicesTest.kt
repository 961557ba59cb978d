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
        // the success dialog shows the server's message; its Confirm ends the flow on the list (completionEvent: it threw ClassCastException)
        val done = ShadowDialog.getLatestDialog()
        assertTrue(texts(done.window!!.decorView), texts(done.window!!.decorView).contains("Daily news is now active"))
        done.findViewById<View>(R.id.confirmButton).performClick(); AppDriver.settle()
        assertEquals(R.id.myServicesFragment, nav(a).currentDestination?.id)
    }

    private fun type(a: Activity, id: Int, text: String) {
        a.findViewById<com.google.android.material.textfield.TextInputLayout>(id).editText!!.setText(text)
    }

    /** Friends and family from its link: subscribing first asks for its options; the preferred numbers' add form. */
    private fun preferredNumberForm(): Activity {
        val a = open("70123456", "service_id:long=4")
        confirm()
        assertTrue(tap(a.window.decorView, "Preferred numbers")); AppDriver.settle()
        assertTrue(tap(a.window.decorView, "Add a number")); AppDriver.settle()
        return a
    }

    private fun preferred() = state.getAsJsonObject("lines").getAsJsonObject("70123456").getAsJsonObject("Attributes")
        .getAsJsonArray("FAFSRV").map { it.asJsonObject.get("Value").asString }

    @Test fun preferredNumberIsAddedWithThePinAndAWrongPinIsRefused() {
        // C5 + C4: the number goes to the PIN step; a wrong PIN is refused by the server, the right one adds the number
        val before = preferred()
        val a = preferredNumberForm()
        type(a, R.id.numberLayout, "71234567"); type(a, R.id.confirmLayout, "71234567")
        a.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(R.id.servicePinFragment, nav(a).currentDestination?.id)
        type(a, R.id.pinEditText, "1111")
        a.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Wrong PIN code"))
        assertEquals(before, preferred())
        type(a, R.id.pinEditText, "4321")
        a.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        assertEquals(before + "96171234567", preferred())
    }

    @Test fun malformedPreferredNumberIsRefusedOnTheField() {
        val a = preferredNumberForm()
        type(a, R.id.numberLayout, "12"); type(a, R.id.confirmLayout, "12")
        a.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        assertEquals(a.getString(R.string.error_invalid_phone_format),
            a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.numberLayout).error)
        assertEquals(R.id.servicePreferredNumberDetailsFragment, nav(a).currentDestination?.id)
    }

    @Test fun preferredNumberIsRemovedWithThePin() {
        val a = open("70123456", "service_id:long=4")
        confirm()
        assertTrue(tap(a.window.decorView, "Preferred numbers")); AppDriver.settle()
        // C5: the line's numbers from the server; remove asks, then the PIN
        assertTrue(texts(a.window.decorView).contains("71987654"))
        a.findViewById<View>(R.id.removeButton).performClick(); AppDriver.settle()
        confirm()
        assertEquals(R.id.servicePinFragment, nav(a).currentDestination?.id)
        type(a, R.id.pinEditText, "4321")
        a.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        assertTrue(preferred().toString(), "96171987654" !in preferred())
    }

    @Test fun preferredNumberIsChangedWithThePinAndTheListLoadsIt() {
        // C5: a number opens in the form; the new number and the PIN change it on the server, and the PIN step leaves for the list, reloaded
        AppDriver.backend()
        val a = open("70123456", "service_id:long=4")
        confirm()
        assertTrue(tap(a.window.decorView, "Preferred numbers")); AppDriver.settle()
        assertTrue(tap(a.window.decorView, "71987654")); AppDriver.settle()
        type(a, R.id.numberLayout, "71555666"); type(a, R.id.confirmLayout, "71555666")
        a.findViewById<View>(R.id.submitButton).performClick(); AppDriver.settle()
        type(a, R.id.pinEditText, "4321")
        a.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        assertEquals(listOf("96171555666"), preferred())
        assertEquals(R.id.servicePreferredNumbersFragment, nav(a).currentDestination?.id)
        assertTrue(texts(a.window.decorView), texts(a.window.decorView).contains("71555666") && !texts(a.window.decorView).contains("71987654"))
    }

    @Test fun eocNotificationSwitchChangesTheServer() {
        // C6: the manage options' switch shows the line's EOC setting and changes it
        val a = open("70123456", "service_id:long=4")
        confirm()
        val switch = a.findViewById<android.widget.CompoundButton>(R.id.switchView)
        assertTrue(switch.isShown && !switch.isChecked)
        switch.performClick(); AppDriver.settle()
        assertTrue(state.getAsJsonObject("lines").getAsJsonObject("70123456").has("Eoc"))
    }

    @Test fun webServiceOpensItsPageInTheServiceWebView() {
        // C7: the VIP service's action opens its portal page in the service web view
        val a = open("70123456", "service_id:long=5")
        a.findViewById<View>(R.id.actionButton).performClick(); AppDriver.settle()
        assertEquals(R.id.nav_serviceWebViewFragment, nav(a).currentDestination?.id)
        val webViews = generateSequence(listOf(a.window.decorView)) { level -> level.flatMap { c -> if (c is ViewGroup) (0 until c.childCount).map(c::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.webkit.WebView>().map { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }.toList()
        assertTrue(webViews.toString(), "https://portal.example/en/vip/login?dev=m" in webViews)
    }

    private fun secondaries() = state.getAsJsonObject("lines").getAsJsonObject("76555444").getAsJsonArray("Secondaries")
        .associate { it.asJsonObject.get("SecondaryValue").asString to it.asJsonObject.get("SecondaryQuota").asString }

    /** The share-data page (the pager's third, shown when the line shares its uShare bundle) and its fragment. */
    private fun shareDataPage(a: Activity): com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment {
        val parent = (a as MyServicesActivity).supportFragmentManager.findFragmentById(R.id.serviceNavHostContainer)!!.childFragmentManager.fragments.first()
        parent.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).setCurrentItem(2, false); AppDriver.settle()
        return parent.childFragmentManager.fragments.filterIsInstance<com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment>().first()
    }

    /** A listed number of the page (its view model's list from the server). */
    private fun item(page: com.selnenia.alfa.features.services.tellenex.TelleNexNumbersFragment, number: String) =
        page.numbersViewModel.numbers.value!!.data!!.first { it.number == number }

    /** 76555444 from the seed (the share-data tests change its secondaries), on My services. */
    private fun openSharing(): Activity { AppDriver.backend(); return open("76555444") }

    /** Taps the row action [id] (edit, delete) of the listed [number]. */
    private fun rowAction(v: View, number: String, id: Int): Boolean {
        if (v is TextView && v.isShown && v.text.toString() == number) {
            var row = v.parent as View
            while (row.findViewById<View>(id) == null) row = row.parent as View
            row.findViewById<View>(id).performClick(); AppDriver.settle(); return true
        }
        return v is ViewGroup && (0 until v.childCount).any { rowAction(v.getChildAt(it), number, id) }
    }

    private fun save(a: Activity) { Thread.sleep(600); a.findViewById<View>(R.id.saveButton).performClick(); AppDriver.settle() }

    @Test fun shareDataNumbersAreListedFromTheServerAndAMalformedNumberIsRefused() {
        // C8: the line's secondary numbers from the server (ListPamServices)
        val a = openSharing()
        val page = shareDataPage(a)
        assertEquals("2", item(page, "76543210").quotaFormatted)
        // add: a malformed number is refused on its field and nothing changes on the server
        page.requireView().findViewById<View>(2131361983 /* actionLayout */).performClick(); AppDriver.settle()
        assertEquals(R.id.numberActionFragment, nav(a).currentDestination?.id)
        type(a, R.id.minQuotaLayout, "12"); type(a, R.id.maxQuotaLayout, "1.5"); save(a)
        assertEquals(a.getString(R.string.err_phone), a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.minQuotaLayout).error)
        assertEquals(mapOf("76543210" to "2"), secondaries())
    }

    @Test fun shareDataNumberIsAdded() {
        // C8 add: a registered number with a valid quota is shared (AddSecondary), and the list shows it
        val a = openSharing()
        shareDataPage(a).requireView().findViewById<View>(2131361983 /* actionLayout */).performClick(); AppDriver.settle()
        type(a, R.id.minQuotaLayout, "71987654"); type(a, R.id.maxQuotaLayout, "1.5"); save(a)
        assertEquals(mapOf("76543210" to "2", "71987654" to "1.5"), secondaries())
        confirm()
        assertEquals("1.5", item(shareDataPage(a), "71987654").quotaFormatted)
    }

    @Test fun shareDataQuotaIsChanged() {
        // C8 change: the row's edit opens the form with its number; the new quota goes to the server (ChangeQuota)
        val a = openSharing()
        assertTrue(rowAction(shareDataPage(a).requireView(), "76543210", R.id.secondIconView))
        type(a, R.id.maxQuotaLayout, "3"); save(a)
        assertEquals(mapOf("76543210" to "3"), secondaries())
        confirm()
        assertEquals("3", item(shareDataPage(a), "76543210").quotaFormatted)
    }

    @Test fun shareDataNumberIsCancelled() {
        // C8 cancel: the row's delete asks, then the number stops sharing on the server (UnsubscribeSecondaryOnSpot)
        val a = openSharing()
        val page = shareDataPage(a)
        assertTrue(rowAction(page.requireView(), "76543210", R.id.iconView))
        confirm()
        assertEquals(emptyMap<String, String>(), secondaries())
        assertTrue(page.numbersViewModel.numbers.value!!.data!!.isEmpty())
    }
}

/** Clicks the shown text's clickable holder, as a user's tap on it; the services tests share it. */
internal fun tap(v: View, text: String): Boolean {
    if (v is TextView && v.isShown && v.text.toString() == text) {
        var p: View? = v
        while (p != null && !p.isClickable) p = p.parent as? View
        (p ?: v).performClick(); return true
    }
    return v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it), text) }
}

package com.selnenia.alfa.features.plans

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.driver.AppDriver
import app.services.ui.ServicesViewModel
import com.selnenia.alfa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.services.MyServicesActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plans and bundles (B1-B6) against stubs/backend, signed in as 70123456 (Prepaid). */
@RunWith(RobolectricTestRunner::class)
class PlansTest {

    private val app = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass @JvmStatic fun backend() { AppDriver.backend() }

        /** The visible texts of the activity's window, without the direction marks that some labels carry. */
        fun texts(activity: Activity): List<String> = texts(activity.window)

        fun texts(dialog: android.app.Dialog): List<String> = texts(dialog.window!!)

        private fun texts(window: android.view.Window): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }

        private fun collect(v: View, out: MutableList<String>) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString().replace("\u200f", "").replace("\u200e", ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
        }

        /** Taps the visible item whose text is [text] (or its nearest clickable parent). */
        fun tap(activity: Activity, text: String) {
            var hit: View? = null
            fun find(v: View) {
                if (hit != null || !v.isShown) return
                if (v is TextView && v.text.toString().replace("\u200f", "").replace("\u200e", "") == text) hit = v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
            }
            find(activity.window.decorView)
            var p: View? = hit ?: throw AssertionError("no '$text' in ${texts(activity)}")
            while (p != null && !p.isClickable) p = p.parent as? View
            (p ?: hit)!!.performClick()
            AppDriver.settle()
        }

        fun open(intent: Intent): Activity {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            AppDriver.settle()
            return activity
        }
    }

    /** The started activity, opened as Android would; fails when [activity] started none of [type]. */
    private fun next(activity: Activity, type: Class<*>): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(intent)
    }

    private fun fragment(activity: Activity): androidx.fragment.app.Fragment =
        (activity as FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments.last()

    /** B1 + B2: Home's Bundles tile lists the CMS's plan categories of the line type; a category lists its plans, the switch the bundle categories. */
    @Test fun bundlesTileListsTheCategoriesAndTheirPlans() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        main.findViewById<View>(R.id.row3).performClick()
        AppDriver.settle()
        val categories = next(main, PlansBundlesActivity::class.java)
        assertTrue(texts(categories).toString(), "Prepaid" in texts(categories) && "Postpaid" !in texts(categories))
        tap(categories, "Prepaid")
        assertTrue(fragment(categories) is PlansListFragment)
        assertTrue(texts(categories).toString(), "U-Share Plus" in texts(categories) && "Plan 25" !in texts(categories))
        categories.onBackPressed()
        AppDriver.settle()
        tap(categories, app.getString(R.string.plans_switch_bundles))
        assertTrue(texts(categories).toString(), "Popular" in texts(categories))
    }

    /** B3: the carousel's plan opens its details from the CMS; migrating refreshes the account on the server and hands on to my services. */
    @Test fun planDetailsFromTheCarouselHandOnToMyServices() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        tap(main, "U-Share Plus")
        val details = next(main, PlansActivity::class.java)
        assertTrue(fragment(details) is PlanDetailsFragment)
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("U-Share Plus", "10")))
        assertTrue("the CMS plan's renewal type shows the subscribe button", details.findViewById<View>(R.id.subscribeButton).isShown)
        // B6: PlansActivity opens the plan popping its start (simulatorFragment): the plan is alone on the stack
        assertNull(androidx.navigation.Navigation.findNavController(details, R.id.navHostFragment).previousBackStackEntry)
        details.findViewById<View>(R.id.subscribeButton).performClick()
        AppDriver.settle()
        val services = shadowOf(details).nextStartedActivity
        assertEquals(MyServicesActivity::class.java.name, services?.component?.className)
        assertEquals(2L, services.getLongExtra("service_id", -1))
    }

    /** B3: a Postpaid line can't move to a Prepaid plan: the code's message after the account refresh, and no service screen. */
    @Test fun aPlanOfTheOtherLineTypeIsRefused() {
        AppDriver.signIn("71987654", "Secret#99")
        val details = open(Intent(app, PlansActivity::class.java).putExtra("planId", 2L).putExtra("planTitle", "U-Share Plus"))
        details.findViewById<View>(R.id.subscribeButton).performClick()
        AppDriver.settle()
        assertTrue(texts(ShadowDialog.getLatestDialog()).toString(), app.getString(R.string.error_migrated_to_same) in texts(ShadowDialog.getLatestDialog()))
        assertNull(shadowOf(details).nextStartedActivity)
    }

    /** B3: a guest who migrates is asked to register, and the dialog's button opens login. */
    @Test fun aGuestIsAskedToLogInBeforeMigrating() {
        val details = open(Intent(app, PlansActivity::class.java).putExtra("planId", 2L).putExtra("planTitle", "U-Share Plus"))
        assertTrue(texts(details).toString(), "U-Share Plus" in texts(details))
        details.findViewById<View>(R.id.subscribeButton).performClick()
        AppDriver.settle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.register_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(details).nextStartedActivity?.component?.className)
    }

    /** B4: a category's bundles and a bundle's details; buying hands on to the subscription of its related service, which the server records. */
    @Test fun buyingABundleHandsOnToItsService() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        val bundles = open(Intent(main, PlansBundlesActivity::class.java).putExtra("planBundleType", "bundle").putExtra("option", "Prepaid"))
        tap(bundles, "Popular")
        tap(bundles, "Data 5 GB")
        assertTrue(fragment(bundles) is BundleDetailsFragment)
        assertTrue(texts(bundles).toString(), "9" in texts(bundles))
        bundles.findViewById<View>(R.id.followButton).performClick()
        AppDriver.settle()
        val services = shadowOf(bundles).nextStartedActivity
        assertEquals(MyServicesActivity::class.java.name, services?.component?.className)
        assertEquals(2L, services.getLongExtra("service_id", -1))
        // on in my services: the service's Subscribe, its bundles, the bundle's confirm; the server records it, the list reloads it
        val subscription = open(services)
        subscription.findViewById<View>(R.id.secondaryButton).performClick(); AppDriver.settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); AppDriver.settle()
        tap(subscription, "5 GB")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); AppDriver.settle()
        // the service asks for a PIN (require_pin): the server's PIN screen; a wrong PIN is refused and nothing changes
        val line = AppDriver.backendState().getAsJsonObject("lines").getAsJsonObject("70123456")
        fun pin(code: String) {
            subscription.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.pinEditText).editText!!.setText(code)
            subscription.findViewById<View>(R.id.button).performClick(); AppDriver.settle()
        }
        pin("1111")
        assertTrue(texts(ShadowDialog.getLatestDialog()).toString(), "Wrong PIN code" in texts(ShadowDialog.getLatestDialog()))
        assertEquals(12.5, line.get("Balance").asDouble, 0.001)
        // the subscriber's PIN: the server charges the chosen bundle and records it; the PIN screen shows its message
        pin("4321")
        assertTrue(texts(ShadowDialog.getLatestDialog()).toString(), "Data 5 GB is now active" in texts(ShadowDialog.getLatestDialog()))
        assertEquals(3.5, line.get("Balance").asDouble, 0.001)
        assertTrue(line.toString(), line.getAsJsonArray("Services").map { it.asString }.contains("DATA5"))
        assertEquals(true, androidx.lifecycle.ViewModelProvider(subscription as MyServicesActivity)[ServicesViewModel::class.java]
            .servicesLiveData.value!!.data!!.first { it.alias == "DATA5" }.isSubscribed)
        // the message's Confirm opens the survey and leaves the PIN step for the services list
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick(); AppDriver.settle()
        assertEquals(R.id.myServicesFragment, androidx.navigation.Navigation.findNavController(subscription, R.id.serviceNavHostContainer).currentDestination?.id)
        assertEquals(AppDriver.backendState().getAsJsonObject("survey").get("Url").asString, shadowOf(subscription).nextStartedActivity.dataString)
    }

    /** B4: a Prepaid line can't buy a Postpaid bundle: the code's message, and no service screen. */
    @Test fun aBundleOfTheOtherLineTypeIsRefused() {
        val main = AppDriver.signIn("70123456", "Passw0rd!")
        val bundles = open(Intent(main, PlansBundlesActivity::class.java).putExtra("planBundleType", "bundle").putExtra("option", "Postpaid"))
        tap(bundles, "Business")
        tap(bundles, "Business 20 GB")
        bundles.findViewById<View>(R.id.followButton).performClick()
        AppDriver.settle()
        assertTrue(texts(ShadowDialog.getLatestDialog()).toString(), app.getString(R.string.plan_couldn_t_be_subscribed_to_online) in texts(ShadowDialog.getLatestDialog()))
        assertNull(shadowOf(bundles).nextStartedActivity)
    }

    /** B5: the migration types, the plans of a type, and the picked migration's details from the CMS. */
    @Test fun planMigrationShowsThePickedMigration() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val plans = open(Intent(app, PlansActivity::class.java).putExtra("lineType", "Prepaid"))
        val nav = androidx.navigation.Navigation.findNavController(plans, R.id.navHostFragment)
        tap(plans, app.getString(R.string.plans_migration_i20))
        assertTrue(fragment(plans) is PlanMigrationFragment)
        assertEquals("Upgrade", plans.findViewById<android.widget.Spinner>(R.id.planTypeSpinner).selectedItem)
        assertEquals("U-Share", plans.findViewById<android.widget.Spinner>(R.id.primarySpinner).selectedItem)
        assertEquals("Plan 25", plans.findViewById<android.widget.Spinner>(R.id.secondarySpinner).selectedItem)
        plans.findViewById<View>(R.id.submit).performClick()
        AppDriver.settle()
        assertEquals(R.id.planMigrationDetailsFragment, nav.currentDestination?.id)
        val page = fragment(plans).requireView().findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL?.data.orEmpty().contains("Keeps your number."))
    }

    /** B6: the simulator page of the line's type; a plan link on it opens that plan in PlansActivity. */
    @Test fun simulatorLoadsItsPageAndOpensPlanLinks() {
        AppDriver.signIn("70123456", "Passw0rd!")
        val simulator = open(Intent(app, com.selnenia.alfa.features.plans.simulator.FromPlanSimulatorActivity::class.java))
        val web = simulator.findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://operator.example/") && shadowOf(web).lastLoadedUrl.endsWith("/plan-simulator?dev=m#prepaid"))
        @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, "https://operator.example/en/plans/Prepaid/2")
        val plan = shadowOf(simulator).nextStartedActivity
        assertEquals(PlansActivity::class.java.name, plan?.component?.className)
        assertEquals(2L, plan.getLongExtra("planId", -1))
    }
}

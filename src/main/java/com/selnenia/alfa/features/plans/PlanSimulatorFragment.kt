/*
 * Hosts the plan simulator web page and routes links from it back into the app. onActivityCreated
 * configures the WebView and builds the page address from a fixed base, the app language and the
 * simulator path. It may add a fragment chosen from a session value, then loads the page.
 * handleDeepLink is a companion function that takes the fragment as host, reads its injected
 * matcher, and opens the plan or service screen that a matched link points to.
 */
package com.selnenia.alfa.features.plans

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.BaseViewModel
import app.features.observe.FragmentWebViewClient as PlanWebClient
import app.alfa.lambdas.LambdaDispatcher
import app.plans.PlansLauncher
import app.metrics.MetricsBridge
import app.plans.BasePlanSimulatorFragment
import app.plans.PlanBundlesViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPlanSimulatorBinding
import javax.inject.Inject

class PlanSimulatorFragment : BasePlanSimulatorFragment<FragmentPlanSimulatorBinding, PlanBundlesViewModel>() {

	/**
	 * This field is lateinit, so it must be injected before handleDeepLink reads it, or that
	 * access throws.
	 */
	@Inject lateinit var webUrlHandler: MetricsBridge

	override fun isManageProfile(): Boolean = true

	override fun getMenuRes(): Int = R.menu.menu_profile_settings
	override fun createViewModel(): PlanBundlesViewModel? = activity?.let {
		ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PlanBundlesViewModel::class]
	}

	override fun onViewReady() {
		// An empty title leaves the action bar blank above the page.
		getActionBar()?.title = ""
	}

	override fun getAnalyticsScreenName(): String = "PlanSimulator"

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		binding?.run {
			webView.settings.run {
				// JavaScript is enabled for the page, while file access, zoom and extra windows
				// are all turned off.
				javaScriptEnabled = true
				allowFileAccess = false
				builtInZoomControls = false
				setSupportZoom(false)
				setSupportMultipleWindows(false)
			}
			webView.webViewClient = PlanWebClient(this@PlanSimulatorFragment, 1)
			val prefix = "https://operator.example"
			val planSimulator = "plan-simulator"
			// For example, the language "en" gives base/en/plan-simulator?dev=m. appendEncodedPath
			// keeps "?dev=m" unescaped, exactly as written.
			val extendedUrl = Uri.parse(prefix).buildUpon()
					.appendPath(session.getAppLanguage())
					.appendEncodedPath("${planSimulator}?dev=m")

			// "Prepaid" adds the fragment #prepaid and "Postpaid" adds #postpaid. Any other value
			// leaves the URL without a fragment.
			when (session.getDeviceId()) {
				"Prepaid" -> extendedUrl.fragment("prepaid")
				"Postpaid" -> extendedUrl.fragment("postpaid")
			}

			val url = extendedUrl.build()
			webView.loadUrl(url.toString())
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflateBinding(container, FragmentPlanSimulatorBinding::inflate, true)

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
			when (item.itemId) {
				R.id.btn_settings -> navigateToProfileProfile().let { true }
				else -> super.onOptionsItemSelected(item)
			}

	companion object {
		// Opens plan or service screens for links coming from the simulator page; returns true when the link was handled.
		fun handleDeepLink(host: PlanSimulatorFragment, url: String?): Boolean {
			val webUrlHandler = host.webUrlHandler
			val openPlan = PlansLauncher(host)
			val openService = LambdaDispatcher(17, host)
			// A null url returns false before any parsing happens.
			val uri = url?.let { Uri.parse(it) } ?: return false

			// A link the matcher does not recognise also returns false, which leaves it unhandled
			// here.
			val urlMatch = webUrlHandler.matcher.match(uri) ?: return false
			// A matched target other than "plans" or "services" opens nothing but still returns
			// true.
			when (urlMatch.target) {
				"plans" -> openPlan(urlMatch.lineType, urlMatch.item.id)
				"services" -> openService(urlMatch.item.id)
			}
			return true
		}
	}
}

/*
 * WebViewClient whose behaviour is fixed by mode at construction. The lambda constructor builds a
 * UrlInterceptors table and sets mode 0, while the fragment constructor stores a plan simulator or
 * payment fragment as host. host is typed Any and cast per mode, so mode and host type must agree.
 * Both URL-loading overrides hold the same logic, one for the request-based callback and one for
 * the string-based one. Both always return true, so the WebView never follows a link by itself,
 * and any load happens through an explicit loadUrl.
 */
package app.features.observe

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.injection2.BaseFragment
import com.selnenia.alfa.features.plans.PlanSimulatorFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment

// mode 0: URL interceptors, 1: plan simulator page, 2: payment page
class FragmentWebViewClient : WebViewClient {
    /**
     * Either the UrlInterceptors table (mode 0) or the fragment passed in; never reassigned after
     * construction.
     */
    val host: Any
    val mode: Int

    /**
     * Any mode other than 0 or 1 is treated as the payment page in the URL callbacks, but only
     * mode 2 runs the payment page hooks.
     */
    constructor(fragment: BaseFragment<*>, mode: Int) : super() {
        this.mode = mode
        host = fragment
    }

    /**
     * configure runs inside the constructor, so the table is fully populated before the
     * constructor returns.
     */
    constructor(configure: (UrlInterceptors) -> Unit) : super() {
        mode = 0
        val interceptors = UrlInterceptors()
        configure(interceptors)
        host = interceptors
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        when (mode) {
            0 -> {
                val url = request?.url?.toString()
                val interceptors = host as UrlInterceptors
                // Interceptors are checked in insertion order and the first match wins; e.g. with
                // tel and mailto entries, 'tel:123' reaches the dial handler and the fallback is
                // not called.
                val match = interceptors.interceptors.firstOrNull { (predicate, _) -> predicate(url) }
                if (match != null) {
                    val (_, handler) = match
                    handler(url)
                } else {
                    // With no match and no fallback the URL is dropped.
                    interceptors.fallbackHandler?.invoke(url)
                }
                return true
            }
            1 -> {
                val url = request?.url?.toString()
                val sim = host as PlanSimulatorFragment
                // The deep-link check runs first; only if it returns false are tel:, mailto: and
                // other URLs handled here, and a null URL then does nothing.
                if (!PlanSimulatorFragment.handleDeepLink(sim, url)) {
                    when {
                        url?.startsWith("tel:") == true -> sim.dial(url)
                        url?.startsWith("mailto:") == true -> sim.sendMail(url)
                        // Loading the URL in the same view keeps navigation inside the simulator
                        // page.
                        url != null -> view?.loadUrl(url)
                    }
                }
                return true
            }
            else -> {
                val url = request?.url?.toString()
                val payment = host as PaymentWebViewFragment
                when {
                    // A URL containing CheckStatus anywhere, in path or query, is handed to the
                    // fragment instead of being loaded, e.g. 'x/CheckStatus?id=1'.
                    url != null && url.contains("CheckStatus") -> payment.onRedirected(url)
                    // Other URLs are loaded in the same view; if view is null nothing happens.
                    view != null -> view.loadUrl(url ?: "")
                }
                return true
            }
        }
    }

    /**
     * String-based callback used by platform versions that do not call the request-based one; it
     * mirrors that override branch for branch, so any change must be made in both.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        when (mode) {
            0 -> {
                val interceptors = host as UrlInterceptors
                val match = interceptors.interceptors.firstOrNull { (predicate, _) -> predicate(url) }
                if (match != null) {
                    val (_, handler) = match
                    handler(url)
                } else {
                    interceptors.fallbackHandler?.invoke(url)
                }
                return true
            }
            1 -> {
                val sim = host as PlanSimulatorFragment
                if (!PlanSimulatorFragment.handleDeepLink(sim, url)) {
                    when {
                        url?.startsWith("tel:") == true -> sim.dial(url)
                        url?.startsWith("mailto:") == true -> sim.sendMail(url)
                        url != null -> view?.loadUrl(url)
                    }
                }
                return true
            }
            else -> {
                val payment = host as PaymentWebViewFragment
                when {
                    url != null && url.contains("CheckStatus") -> payment.onRedirected(url)
                    view != null -> view.loadUrl(url ?: "")
                }
                return true
            }
        }
    }

    /**
     * In mode 1 the loading indicator is hidden before the base call, in mode 2 after it; other
     * modes only call the base.
     */
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        when (mode) {
            1 -> {
                (host as PlanSimulatorFragment).hideLoading()
                super.onPageStarted(view, url, favicon)
            }
            2 -> {
                super.onPageStarted(view, url, favicon)
                (host as PaymentWebViewFragment).hideLoading()
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Loading is hidden again when the page finishes, with the same before/after order as
     * onPageStarted.
     */
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        when (mode) {
            1 -> {
                (host as PlanSimulatorFragment).hideLoading()
                super.onPageFinished(view, url)
            }
            2 -> {
                super.onPageFinished(view, url)
                (host as PaymentWebViewFragment).hideLoading()
            }
            else -> super.onPageFinished(view, url)
        }
    }
}

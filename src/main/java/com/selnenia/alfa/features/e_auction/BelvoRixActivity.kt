/*
 * Shows a web page in a stack of WebViews kept in webViewsHolder, loading the URL from the
 * launching intent and finishing when none is given. onCreate adds one unloaded WebView,
 * configures it and then loads the URL. findWebView treats the last child as the active view, so
 * back handling and link handling both act on whichever view was added last. handleUrl hands tel:
 * and mailto: links to other apps and finishes on an exit=1 query parameter. backPressedCallback
 * steps back through the active view's history before closing the activity.
 */
package com.selnenia.alfa.features.e_auction

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.children
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.ActivityBelvoRixBinding
import app.belvorix.web.HiltBelvoRixActivity as BelvoRixBaseActivity
import app.belvorix.web.BelvoRixChromeClient
import app.belvorix.web.BelvoRixDownloadListener
import app.belvorix.web.BelvoRixHierarchyListener
import app.belvorix.web.BelvoRixWebViewClient
import app.belvorix.web.EmptyBaseRequest
import app.injection2.applySystemBarColors
import launcher.ActivityLauncher

class BelvoRixActivity : BelvoRixBaseActivity<ActivityBelvoRixBinding>() {

    private val viewModel: EmptyBaseRequest by viewModels()

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Posts to the main looper, so goBack and finish run after the current callback has returned
     * rather than inside it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Created disabled, so the dispatcher skips it until isEnabled is set to true. When it runs,
     * it goes back in the active view if that view has history and finishes otherwise. If binding
     * is null, nothing happens.
     */
    val backPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                mainHandler.post {
                    binding?.let { binding ->
                        val webView = findWebView()
                        if (
                            webView != null &&
                            webView.canGoBack()
                        ) {
                            webView.goBack()
                        } else {
                            finish()
                        }
                    }
                }
            }
        }

    /**
     * Registered when the activity is constructed because registerForActivityResult must be called
     * before the activity is started; the result is ignored.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applySystemBarColors(
            statusBarColor = Color.WHITE
        )

        // binding stays null until this call, so every binding access below depends on it running
        // first.
        setupViewBinding(ActivityBelvoRixBinding::inflate)

        binding?.let { binding ->

            onBackPressedDispatcher.addCallback(backPressedCallback)

            // The listener is set before addView, so it also receives the add event for this first
            // WebView.
            binding.webViewsHolder.setOnHierarchyChangeListener(BelvoRixHierarchyListener(this))
            binding.webViewsHolder.addView(newUnloadedWebView(binding))

            // Settings and clients are applied before loadUrl, so the first page already uses
            // them.
            findWebView()?.let(::configureWebView)

            // A missing extra finishes the activity and returns from onCreate; this works because
            // finish() returns Unit.
            val belvoRixUrl =
                intent.getStringExtra("BelvoRixActivity__url")
                    ?: return finish()

            findWebView()?.loadUrl(belvoRixUrl)
        }
    }

    /**
     * Declared as an extension inside the class, so it needs a BelvoRixActivity receiver in scope.
     * It returns true when the URL was consumed and false when the WebView should load it. For
     * example, "tel:123" opens the dialer, while a URL containing exit=1 finishes the activity;
     * null matches no branch and returns false.
     */
    fun BelvoRixActivity.handleUrl(
        url: String?
    ): Boolean {

        val context = this

        if (url?.startsWith("tel:") == true) {

            ActivityLauncher.launch(
                context = context,
                Intent(Intent.ACTION_DIAL, url.toUri()),
                false,
                null
            )

            binding?.run {
                findWebView()?.run {

                    // this@run is the inner WebView. If the page has actually navigated to the
                    // tel: link, that entry is left by going back, or by closing the activity when
                    // there is no history.
                    if (this@run.url == url) {
                        if (canGoBack()) {
                            goBack()
                        } else {
                            mainHandler.post {
                                finish()
                            }
                        }
                    }
                }
            }

            return true

        } else if (url?.startsWith("mailto:") == true) {

            ActivityLauncher.launch(
                context = context,
                Intent(Intent.ACTION_SENDTO, url.toUri()),
                false,
                null
            )

            binding?.run {

                findWebView()?.run {

                    if (this@run.url == url) {
                        if (canGoBack()) {
                            goBack()
                        } else {
                            mainHandler.post {
                                finish()
                            }
                        }
                    }
                }
            }

            return true
        } else if (url?.toUri()?.getQueryParameter("exit") == "1") {

            finish()

            return true
        }

        return false
    }

    fun configureWebView(
        webView: WebView
    ) {

        val context = this

        webView.settings.apply {

            javaScriptEnabled = true

            domStorageEnabled = true

            allowContentAccess = true

            // File access is off while content: URIs stay readable.
            allowFileAccess = (false)

            // Together with javaScriptCanOpenWindowsAutomatically, window.open calls reach the
            // chrome client instead of being ignored.
            setSupportMultipleWindows(true)

            setLoadWithOverviewMode(true)

            useWideViewPort = (false)

            setSupportZoom(false)

            javaScriptCanOpenWindowsAutomatically = (true)

            // Compatibility mode lets an HTTPS page load some HTTP subresources that the strict
            // mode would block.
            mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.setBackgroundColor(
            ContextCompat.getColor(webView.context, R.color.colorTransparent)
        )

        webView.webViewClient = BelvoRixWebViewClient(context)

        webView.webChromeClient = BelvoRixChromeClient(context, webView)

        webView.setDownloadListener(
            BelvoRixDownloadListener(context)
        )
    }

    // The most recently added web view is the active one
    fun findWebView(): WebView? {

        // Returns null if there are no children or if the last child is not a WebView.
        return binding?.webViewsHolder?.children?.lastOrNull() as? WebView
    }

    /**
     * Uses the binding root's context, so checkNotNull throws IllegalStateException when called
     * before setupViewBinding.
     */
    private fun newUnloadedWebView(
        binding: ActivityBelvoRixBinding? = this.binding
    ): WebView {

        return WebView(
            checkNotNull(
                binding?.root
            ).context
        )
    }

    /**
     * Routes Up through the dispatcher, so it follows the same path as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The extra key must match the one onCreate reads, or the activity finishes right after
     * opening.
     */
    companion object {
        /** Opens the BelvoRix page at url from activity. */
        fun createIntent(activity: android.content.Context, url: String): Intent =
            Intent(activity, BelvoRixActivity::class.java).putExtra("BelvoRixActivity__url", url)
    }
}

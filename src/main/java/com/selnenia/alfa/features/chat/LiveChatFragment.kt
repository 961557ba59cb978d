/*
 * Shows the chat in a stack of WebViews inside webViewsHolder, where the last child is the active
 * page returned by getWebView. onActivityCreated adds the first WebView, configures it through
 * setupWebView, and then loads one of two pages. With the PIN setting on, it loads a remote
 * chatbot page carrying encrypted session details. Otherwise it loads a bundled asset page that
 * talks back through a JavaScript bridge. Pages that open new windows get a fresh WebView pushed
 * onto the holder, and backPressedCallback pops the top one. Dial, email and contact links go
 * through handleExternalLink. mainHandler moves view work onto the main thread, and onDestroyView
 * discards whatever is still queued.
 */
package com.selnenia.alfa.features.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import app.crypto2.StringCipher
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LinearProgressWebBinding as FragmentLiveChatBinding
import app.security.encrypt
import intents.launch
import app.chat.ChatChildCountListener
import app.chat.ChatLogDownloadListener
import app.chat.ChatRequestBridge
import app.chat.ChatSession
import app.chat.DispatchRunnable
import app.listeners.FragmentUpdateLambda
import livechat.LiveChatFragmentBase
import app.features.observe.observeEventWithBody
import org.json.JSONObject
import repository.SettingsStore
import java.net.URLEncoder
import javax.inject.Inject

@AndroidEntryPoint
class LiveChatFragment :
    LiveChatFragmentBase<FragmentLiveChatBinding, ChatSession>() {

    /**
     * Its PIN flag, current number and app language decide which page loads and what it receives.
     */
    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var encryptor: StringCipher

    /**
     * View updates from WebView callbacks and the JavaScript bridge are posted here. Bridge calls
     * arrive on a WebView background thread, not the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The pre-chat form's enquiry: the chat page for the signed-in line gets it with the line's details.
        observeEventWithBody(createViewModel()?.pending) {
            updateTitle(); FragmentUpdateLambda(11, this)(it)
        }

        binding?.let { binding ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

            val listener = ChatChildCountListener(this)

            binding.webViewsHolder.run {
                // Registered before the first addView, so the listener also sees the initial
                // WebView being added.
                setOnHierarchyChangeListener(listener)

                // This first WebView is the bottom of the stack. Popup windows are added above it.
                addView(WebView(requireActivity()))

                getWebView()?.let {
                    setupWebView(it)
                }
            }

            // The chatbot page receives the encrypted session data as a query parameter
            if (session.isPinEnabled) {
                // Builds a JSON object holding the current number, the time in milliseconds, a
                // fixed source tag and an empty environment, then serialises it and encrypts it
                // with the injected cipher.
                val encryptedSource =
                    JSONObject(
                        mapOf(
                            "MSISDN" to session.getCurrentNumber(),
                            "Timestamp" to System.currentTimeMillis(),
                            "Source" to "OPERATOR_MOB_android",
                            "environment" to "",
                        ),
                    ).toString().encrypt(encryptor)

                // URL-encoding keeps characters that are reserved in a query string from breaking
                // the data parameter.
                val encodedHtml = URLEncoder.encode(encryptedSource, Charsets.UTF_8.name())
                getWebView()?.loadUrl(
                    "https://webchat-chatbot-uat.operator.example?data=$encodedHtml",
                )
            } else {
                // The _ar page loads when getAppLanguage() equals "ar". Any other value, including
                // null, loads the default page.
                getWebView()?.loadUrl(
                    "file:///android_asset/" +
                        if (session.getAppLanguage() == "ar") {
                            "live_chat_page_ar.html"
                        } else {
                            "live_chat_page.html"
                        },
                )
            }
        }
    }

    /**
     * Activity-scoped, so the activity's other fragments share this ChatSession.
     */
    override fun createViewModel(): ChatSession? =
        activity?.let { ViewModelProvider(it)[ChatSession::class] }

    fun allowBack(): Boolean = true

    override fun getAnalyticsScreenName(): String = "LiveChatScreen"

    /**
     * Created disabled, so it takes Back only after something enables it. Each press removes the
     * top WebView; with two children, removeViewAt(1) goes back to the original page.
     */
    val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                binding?.webViewsHolder?.run {
                    removeViewAt(childCount - 1)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflateBinding(
            container,
            FragmentLiveChatBinding::inflate,
        )

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        // JavaScript, DOM storage, multiple windows and automatic window opening let the chat
        // page's window.open calls reach onCreateWindow below.
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = false
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            useWideViewPort = false
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        webView.webViewClient =
            object : WebViewClient() {
                // Every URL is consumed by returning true. An external link is handed off; any
                // other URL is loaded again in the same view through a post. A null URL is not
                // external and is skipped by the let, so nothing loads.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    val url = request?.url?.toString()
                    if (!handleExternalLink(this@LiveChatFragment, url)) {
                        mainHandler.post {
                            url?.let { view?.loadUrl(it) }
                        }
                    }
                    return true
                }

                // Older String overload of the callback, with the same logic as the request-based
                // one.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?,
                ): Boolean {
                    if (!handleExternalLink(this@LiveChatFragment, url)) {
                        mainHandler.post {
                            url?.let { view?.loadUrl(it) }
                        }
                    }
                    return true
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    // binding?. makes the update a no-op once the view binding is gone.
                    mainHandler.post {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    mainHandler.post {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
            }

        // The bridge is exposed to page scripts as "Android" only in asset-page mode.
        if (!session.isPinEnabled) {
            webView.addJavascriptInterface(
                ChatRequestBridge {
                    mainHandler.post {
                        // The WebView URL is read inside the post because WebView methods must be
                        // called on the main thread. The chat starts only while an asset page is
                        // showing, so a remote page in the same view does nothing when it calls
                        // the bridge.
                        if (isLocalAssetPage(webView.url)) {
                            updateTitle()
                            DispatchRunnable(DispatchRunnable.START_CHAT, this).run()
                        }
                    }
                },
                "Android",
            )
        }

        webView.webChromeClient =
            object : WebChromeClient() {
                // With a resultMsg, a new WebView is pushed onto the holder and handed to the
                // window transport, so the popup's page loads in it. Without one, the URL under
                // the last touch (the hit test extra) loads in the current view. Either way, true
                // reports the window as handled.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    if (resultMsg != null) {
                        mainHandler.post {
                            binding?.webViewsHolder?.run {
                                addView(WebView(requireActivity()))
                                // The view added on the previous line is the last child.
                                val wv2 = getChildAt(childCount - 1) as WebView

                                // Keeps navigation inside the new window
                                wv2.webViewClient =
                                    object : WebViewClient() {
                                        override fun shouldOverrideUrlLoading(
                                            view: WebView,
                                            request: WebResourceRequest,
                                        ): Boolean {
                                            view.loadUrl(request.url.toString())
                                            return true
                                        }

                                        // When the popup finishes on about:blank, the view's
                                        // current URL is passed to the link handler and the result
                                        // is ignored.
                                        override fun onPageFinished(
                                            view: WebView,
                                            url: String?,
                                        ) {
                                            if (url == "about:blank") {
                                                handleExternalLink(this@LiveChatFragment, url = view.url)
                                            }
                                        }
                                    }
                                // Hands the new WebView to the window transport
                                val transport = resultMsg.obj as WebView.WebViewTransport
                                transport.webView = wv2
                                // Sending the message back lets the WebView start loading the
                                // popup content into wv2.
                                resultMsg.sendToTarget()
                            }
                        }
                    } else {
                        view?.let {
                            val url = it.hitTestResult?.extra
                            if (url != null) {
                                mainHandler.post { it.loadUrl(url) }
                            }
                        }
                    }

                    // Returning true reports the new window as handled
                    return true
                }

                // window.close() from a popup leaves its WebView in the holder. Only the back
                // callback or the tel/mailto path removes it.
                override fun onCloseWindow(window: WebView?) {
                }
            }

        webView.setDownloadListener(ChatLogDownloadListener(webView, this))
    }

    override fun onDestroyView() {
        // Clearing the queue first keeps posted loadUrl or progress-bar updates from running after
        // the binding is released. Every child WebView then stops loading before super tears the
        // views down.
        mainHandler.removeCallbacksAndMessages(null)
        binding?.webViewsHolder?.run {
            for (i in 0 until childCount) {
                (getChildAt(i) as? WebView)?.stopLoading()
            }
        }
        super.onDestroyView()
    }

    /**
     * Outside PIN mode the title is left as it was.
     */
    fun updateTitle() {
        if (session.isPinEnabled) {
            actionBar?.setTitle(R.string.chatbot_title)
        }
    }

    /**
     * Null when there is no binding, the holder is empty, or its last child is not a WebView.
     */
    fun getWebView(): WebView? =
        binding
            ?.webViewsHolder
            ?.children
            ?.lastOrNull() as? WebView

    /**
     * Null counts as not an asset page.
     */
    private fun isLocalAssetPage(url: String?): Boolean =
        url?.startsWith("file:///android_asset/") == true

    // Returns true when the URL is handled outside the current page
    private fun handleExternalLink(url: String?): Boolean =
        when (url) {
            "https://www.operator.example/aboutus/contactus.aspx", -> {
                activity?.finish()
                true
            }

            else -> {
                if (url?.startsWith(prefix = "tel:") == true) {
                    launch(Intent(Intent.ACTION_DIAL, Uri.parse(url)), false, null)
                    val wv = getWebView()
                    if (wv != null && wv.url == url) {
                        if (wv.canGoBack()) {
                            wv.goBack()
                        } else {
                            binding?.webViewsHolder?.run {
                                removeViewAt(childCount - 1)
                            }
                        }
                    }
                    true
                } else {
                    if (url?.startsWith(prefix = "mailto:") == true) {
                        launch(Intent(Intent.ACTION_SENDTO, Uri.parse(url)), false, null)
                        val wv = getWebView()
                        if (wv != null && wv.url == url) {
                            if (wv.canGoBack()) {
                                wv.goBack()
                            } else {
                                binding?.webViewsHolder?.run {
                                    removeViewAt(childCount - 1)
                                }
                            }
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }

    companion object {
        /**
         * Entry point used by the WebView clients; it delegates to the fragment's private handler.
         */
        fun handleExternalLink(
            fragment: LiveChatFragment,
            url: String?,
        ): Boolean = fragment.handleExternalLink(url)
    }
}

/*
 * Shows a web page in an embedded WebView, taking the address from the "url" fragment argument.
 * Once the activity exists, the fragment first calls isFragmentAppDebuggable(this). If that
 * returns true, a blocking dialog is shown whose OK button finishes the activity, and no page is
 * loaded. Otherwise the WebView is configured and handed to ServiceWebViewClient before the url is
 * loaded. The view comes from inflateBinding in onCreateView, and onActivityCreated reads it back
 * through binding.
 */
package com.selnenia.alfa.features.services

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selnenia.alfa.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.FragmentServiceWebViewBinding
import repository.SettingsStore
import app.services.ui.ServiceWebViewClient
import ui.ServiceWebViewFragmentArgs
import app.services.ui.ServiceWebViewHiltFragment
import app.services.ui.ServicesViewModel
import app.data.mapping.isFragmentAppDebuggable

class ServiceWebViewFragment : ServiceWebViewHiltFragment<FragmentServiceWebViewBinding, ServicesViewModel>() {

    lateinit var factory: SettingsStore
    /**
     * The argument is read lazily, the first time the url is needed, which happens in loadUrl
     * below. A missing key or a null value throws at that point, not when the fragment is created.
     */
    private val url: String by lazy {
        val arguments = requireArguments()
        // The class loader is set before the arguments are read, the same as in the args classes'
        // fromBundle.
        arguments.classLoader = ServiceWebViewFragmentArgs::class.java.classLoader
        if (!arguments.containsKey("url")) {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
        arguments.getString("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When view is null the margin step is skipped, and the rest still runs.
        view?.let { applyActionBarMargin(it) }
        // This branch and the WebView setup below exclude each other, so the page never loads
        // while the dialog is shown.
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(
                requireActivity(),
                0
            )
                .setMessage(
                    R.string.app_already_running_message
                )
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }
                .setCancelable(false)
                .show()
                .findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
                ?.run {
                    // show() returns the dialog, and the title view is looked up in it. That
                    // lookup may find nothing, in which case ?.run skips this styling.
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
        } else {
            // If binding is null here, nothing is configured and no page loads.
            binding?.webView?.apply {
                with(this.settings) {
                    // JavaScript is on, while file access, zoom and extra windows are off. These
                    // settings must be applied before loadUrl to take effect for the first page.
                    javaScriptEnabled = true
                    allowFileAccess = false
                    builtInZoomControls = false
                    setSupportZoom(false)
                    setSupportMultipleWindows(false)
                }
                // The client is attached before loading so that the first navigation already goes
                // through ServiceWebViewClient.
                webViewClient = ServiceWebViewClient(this@ServiceWebViewFragment)
                // This is the first access to url, so the lazy read of the argument, and any
                // exception it throws, happens here.
                loadUrl(this@ServiceWebViewFragment.url)
            }
        }
    }

    /**
     * The binding from inflateBinding is what onActivityCreated later reads to reach the WebView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflateBinding(container, FragmentServiceWebViewBinding::inflate, true)
}

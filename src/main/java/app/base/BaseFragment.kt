/*
 * Base for the app's fragments: it shares a loading layout, dialogs, toolbar lookups and a bag of
 * Rx subscriptions tied to the view's lifetime. Subclasses hook onActivityReady rather than the
 * final onActivityCreated, which first logs an analytics event when the fragment is a
 * DataRoamingFragment. The subscription bag is created lazily, then disposed and replaced in
 * onDestroyView, and disposed again in onDetach. onConfigurationChanged is final and caps the font
 * scale before passing the configuration on. analyticsHandler must be set before onActivityCreated
 * runs.
 */
package app.base

import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.injection2.StatusBarHeight
import com.selnenia.alfa.R
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.ui.blocks.LoadingLayout
import com.onesignal.h1_2
import j.ToolbarController
import j.ToolbarHost
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import wb.Disposable
import app.disposables.DisposableBag
import kotlin.coroutines.resume
import m7.f

abstract class BaseFragment : Fragment() {

    /**
     * Set by inflateContent; while null, the loading and error helpers do nothing.
     */
    var loadingLayout: LoadingLayout? = null

    /**
     * Dismissed in onDetach if present.
     */
    var progressDialog: ProgressDialog? = null

    lateinit var analyticsHandler: AnalyticsHandler

    /**
     * Resolved once; if the activity isn't a ToolbarHost at first access, it stays null for this
     * fragment.
     */
    protected val toolbarController: ToolbarController? by lazy {
        (activity as? ToolbarHost)?.toolbarController
    }

    protected val toolbarTitle: TextView? by lazy { activity?.findViewById<TextView>(R.id.tvToolbarTitle) }

    /**
     * Held as a Lazy in a var so onDestroyView can test isInitialized and then swap in a new bag
     * for the next view.
     */
    private var disposables = lazy { DisposableBag() }
    /**
     * Computed once per fragment as the status bar height plus actionBarHeight.
     */
    protected val toolbarOffset by lazy { StatusBarHeight.getFragmentStatusBarHeight(this) + actionBarHeight }

    /**
     * The height is shared through StatusBarHeight.defaultHeight, so the theme is read only on the
     * first call.
     */
    val actionBarHeight: Int
        get() {
            StatusBarHeight.defaultHeight?.let { return it }
            var actionBarHeight = 0
            // The dimension is read in pixels, and recycle must follow to return the TypedArray to
            // the framework.
            activity?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))?.apply {
                actionBarHeight = h1_2.z(getDimension(0, 0f))
                recycle()
            }
            StatusBarHeight.defaultHeight = actionBarHeight
            return actionBarHeight
        }

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.value.addAll(*disposables)
    }

    /** RxJava 2 subscriptions (rxbinding2 clicks): each is disposed with the screen's own. */
    fun addDisposables(vararg disposables: io.reactivex.disposables.Disposable) {
        // Each RxJava 2 disposable is wrapped in an RxJava 3 Disposable.fromAction so the same bag
        // can dispose it.
        addDisposables(*disposables.map { d -> io.reactivex.rxjava3.disposables.Disposable.fromAction { d.dispose() } }.toTypedArray())
    }

    open fun onActivityReady() {}

    fun showLoading(message: String) {
        // Clears any current loading state before showing the message without a button.
        loadingLayout?.hideLoading()
        loadingLayout?.loadingView?.apply {
            showLoading(hideButton = true, message = message)
        }
    }

    /**
     * Replaces the loading state with a message and a button that runs action, with the image
     * hidden.
     */
    fun showErrorWithRetry(message: String, btnName: String, action: () -> Unit) {
        loadingLayout?.hideLoading()
        loadingLayout?.loadingView?.apply {
            isDisplayPrimary = false
            setMessage(message)
            setErrorButton(btnName, action)
            isImageVisible = false
        }
    }

    fun showAlert(message: String) {
        activity?.let {
            val alertDialog = m7.AlertDialogBuilder(it, 0)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setCancelable(false)
                .show()

            alertDialog.f.i_3
                .apply {
                    letterSpacing = -0.05f
                    this.typeface = Typeface.DEFAULT_BOLD
                }
        }
    }

    /** The message alone, closed with OK. */
    fun showMessage(message: String) = showMessage(message) {}

    /**
     * Needs a live view, because viewLifecycleOwner throws otherwise. action runs only after the
     * dialog is dismissed and is skipped if the view is destroyed first.
     */
    fun showMessage(message: String, action: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A detached fragment shows nothing, and action never runs.
            val activity = activity ?: return@launch
            // Suspends until the dialog is dismissed
            suspendCancellableCoroutine<Unit> { cont ->
                val alertDialog = m7.AlertDialogBuilder(activity, 0).apply {
                    setMessage(message)
                    setPositiveButton(android.R.string.ok, null)
                }
                alertDialog.setOnDismissListener {
                    cont.resume(Unit)
                }

                alertDialog.show().f.i_3.apply {
                    letterSpacing = -0.05f
                    this.typeface = Typeface.DEFAULT_BOLD
                }
            }
            // Stops here if the scope was cancelled while the dialog was open.
            ensureActive()
            action()

        }

    }

    /**
     * action runs only on the positive button; cancel just closes the dialog.
     */
    fun showConfirmDialog(message: String, positiveButtonText: String, action: () -> Unit) {
        activity?.let {
            m7.AlertDialogBuilder(it, 0)
                .setMessage(message)
                .setPositiveButton(positiveButtonText) { _, _ ->
                    action()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show()
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (this is DataRoamingFragment) analyticsHandler.logEvent("ExampleRoamingScreen")
        onActivityReady()
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // The copy is edited so the caller's newConfig stays unchanged.
        val config = Configuration(newConfig)
        if (this.activity != null) {
            val context = requireActivity()
            // Caps the font scale at 1.0 so text doesn't grow past the default size
            if (config.fontScale > 1.0f) {
                // For example, a system fontScale of 1.3 becomes 1.0, so scaledDensity below
                // equals density.
                config.fontScale = 1.0f
                val metrics = context.resources.displayMetrics
                // API 30 and up read real metrics from the context's display; older versions use
                // the WindowManager's default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    context.display?.getRealMetrics(metrics)
                else {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    wm.defaultDisplay.getMetrics(metrics)
                }
                metrics.scaledDensity = config.fontScale * metrics.density
                context.resources.updateConfiguration(config, metrics)
            }
        }
        // super receives the capped copy, or an unchanged copy when no activity is attached or
        // fontScale is at most 1.0.
        super.onConfigurationChanged(config)
    }

    /**
     * Overrides must call super so the bag is released, as BaseBindingFragment's final override
     * does.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions tied to the old view are released; a fresh bag serves the next view.
        if (disposables.isInitialized()) disposables.value.dispose()
        disposables = lazy { DisposableBag() }
    }

    final override fun onDetach() {
        super.onDetach()
        // Accessing value creates a bag if none exists, so this dispose always has a bag to act
        // on.
        disposables.value.dispose()
        progressDialog?.dismiss()
    }

}

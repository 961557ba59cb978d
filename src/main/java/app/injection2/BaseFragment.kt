/*
 * Base class for the app's screens that gives them a loading wrapper, dialogs, localized-text
 * loading, status-bar margins and Rx subscription bookkeeping. wrapWithLoading builds the view
 * tree whose LoadingLayout the showLoading family later drives, so those calls do nothing until it
 * has run. Localization fetches and added Disposables go into one of two lazily created
 * composites, which onDetach clears along with the progress dialog. The inset helpers first use a
 * BaseActivity's insets view and fall back to a window-insets listener on the fragment's own view
 * only when the host is not one.
 */
package app.injection2

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.selnenia.alfa.R
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.telnorex.TelnoRexActivity
import com.selnenia.alfa.features.notifications.NotificationsActivity
import com.selnenia.alfa.ui.blocks.LoadingLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.h1_2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import app.handler.HandlerProvider
import app.injection2.StatusBarHeight.cachedActionBarHeight
import localization.LocalizationsFetcher
import app.view.button.ToolbarContainer
import app.troubleshooting.ExpandToggleClickListener
import usecase2.GetLinePermissionUseCase
import app.features.observe.BaseViewModel

/**
 * V is the type that viewModel and createViewModel return.
 */
abstract class BaseFragment<V : BaseViewModel> : Fragment() {
    /**
     * Field-injected; onActivityCreated reads it whenever isManageProfile is true, so injection
     * must be done before that callback.
     */
    @Inject
    lateinit var analyticsHandler: AnalyticsHandler
    lateinit var getLinePermissionUseCase: GetLinePermissionUseCase
    /**
     * Assigned only by wrapWithLoading when a nonzero status color is given; otherwise it stays
     * null.
     */
    private var stateContainer: ToolbarContainer? = null
    /**
     * Assigned by wrapWithLoading when withLoading is true; while it is null, every loading helper
     * below does nothing because each one uses safe calls.
     */
    var loadingLayout: LoadingLayout? = null
    /**
     * The one progress dialog this fragment tracks: showProgressDialog replaces it, and
     * dismissProgressDialog and onDetach dismiss it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Computed on first access and then kept, null included, for the rest of the fragment's life.
     */
    val activityHandler by lazy {
        (activity as? HandlerProvider)?.getActivityHandler()
    }
    /**
     * Looks up the activity's R.id.title view once; a lookup made while detached yields null, and
     * that null is kept.
     */
    val titleView: TextView? by lazy { activity?.findViewById(R.id.title) }

    /** The hosting activity's action bar; null when the activity has none. */
    val supportActionBar: androidx.appcompat.app.ActionBar?
        get() = actionBar

    /**
     * Same value as supportActionBar, exposed as a method.
     */
    fun findActionBar(): androidx.appcompat.app.ActionBar? = actionBar

    /** The host activity's action bar; null outside an AppCompatActivity or when it has none. */
    val actionBar: androidx.appcompat.app.ActionBar?
        @JvmName("getHostActionBar") get() = (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar

    /** The action bar in the short-named form the toolbar steps of some screens call; null without one. */
    fun toolbarController(): j.ToolbarController? = actionBar?.let { j.ToolbarController(it) }

    /** [toolbarController] under the name the notification-number screen reads it by. */
    val navigationBarHandler: j.ToolbarController?
        get() = toolbarController()
    /**
     * Created on first use; onDetach touching it creates an empty one when nothing has subscribed.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Nothing is cached: each read calls createViewModel again, so an override that builds an
     * instance there hands out a new one on every access.
     */
    open val viewModel: V? get() = createViewModel()

    /** The screens that build their view model on request override this; viewModel hands it on. */
    open fun createViewModel(): V? = null

    /**
     * Name logged by onActivityCreated; null falls back to the class's simple name without its
     * Fragment suffix, e.g. ServiceDetailsFragment logs ServiceDetails.
     */
    protected open fun getAnalyticsScreenName(): String? = null

    /**
     * Runs at the end of onActivityCreated, after the optional analytics event.
     */
    protected open fun onViewReady() {}

    /** Screens that need the host's toolbar shown answer true. */
    open fun shouldShowToolbar(): Boolean = false

    /** Answers true when the screen consumed the back press itself. */
    open fun handleBackPress(): Boolean = false

    /**
     * Controls the screen-view event in onActivityCreated; by default only ManageProfileFragment
     * and its subclasses log it.
     */
    protected open fun isManageProfile(): Boolean = this is ManageProfileFragment

    /**
     * The positive button's listener gets this fragment through a cast to ConfirmationFragment, so
     * only such fragments may call this; it returns without a dialog when detached.
     */
    fun showConfirmDialog() {
        val activity = activity ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.confirm_service_submission)
            .setPositiveButton(R.string.confirm, ExpandToggleClickListener(5, this as ConfirmationFragment))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun showLoading() {
        loadingLayout?.showLoading()
    }

    /**
     * Hides the loading state and sets primary back to true after showLoadingMessage or
     * showLoadingRetry set it to false.
     */
    fun hideLoading() {
        loadingLayout?.hideLoading()
        loadingLayout?.loadingView?.primary = true
    }

    /**
     * Hides the loading state and switches the loading view to a message with no button.
     */
    fun showLoadingMessage(message: String) {
        loadingLayout?.hideLoading()
        loadingLayout?.loadingView?.apply {
            primary = false
            setMessage(message)
            setButtonVisible(false)
        }
    }

    /**
     * Like showLoadingMessage but with a visible button; a null buttonText becomes an empty label.
     */
    fun showLoadingRetry(message: String,buttonText:String?, listener: () -> Unit) {
        loadingLayout?.hideLoading()
        loadingLayout?.loadingView?.apply {
            primary = false
            setMessage(message)
            setButtonVisible(true)
            setButtonText(buttonText.orEmpty())
            // One listener is both stored on the view and set on its button, so either path calls
            // listener.
            val retryListener = View.OnClickListener { listener() }
            clickListener = retryListener
            button.setOnClickListener(retryListener)
        }
    }

    /** A titled message with one OK button. */
    fun showDialog(title: String, message: String) {
        // Returns silently when the fragment is detached.
        val host = activity ?: return
        MaterialAlertDialogBuilder(host)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows the message in the host activity's message dialog. */
    fun showMessage(message: String) {
        (activity as? BaseActivity)?.showMessage(message)
    }

    /**
     * Not cancelable: back presses and outside touches are ignored, so only OK closes it.
     */
    fun showErrorDialog(message: String) {
        activity ?: return
        MaterialAlertDialogBuilder(activity!!)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(false)
            .show().run {
                // The message TextView exists only once show() has returned, so the tighter
                // spacing and bold face are applied to the dialog after it is shown.
                findViewById<TextView>(android.R.id.message)?.apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
            }
    }

    /** A message with an OK button; action runs once the dialog is dismissed. */
    fun showMessage(message: String, action: () -> Any?) {
        // action hangs on the dismiss listener, so it runs on any dismissal, including back or an
        // outside touch, and not only on OK.
        val activity = activity ?: return
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { action() }
            .show()
    }

    /**
     * Not cancelable: the user has to pick the action or Cancel.
     */
    fun showActionDialog(message: String, buttonText: String?, listener: () -> Unit) {
        activity ?: return
        MaterialAlertDialogBuilder(activity!!)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> listener() }
            .setNegativeButton(android.R.string.cancel, null)
            .setCancelable(false)
            .show()
    }

    /**
     * Returns null when detached, and also null when the layout lacks confirmButton; otherwise it
     * returns Unit.
     */
    fun showConfirmationDialog(message: String?, onConfirm: () -> Unit, onCancel: () -> Unit): Unit? {
        val activity = activity ?: return null
        // Inflating against a throwaway FrameLayout without attaching gives the root layout params
        // that it can use inside the dialog.
        val view = activity.layoutInflater.inflate(R.layout.dialog_confirmation, FrameLayout(activity), false)
        view.findViewById<TextView>(R.id.dialogMessage)?.apply {
            text = message
            // A null message hides the text view instead of leaving an empty line.
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
        // Zero start and end background insets let the custom view reach the dialog's sides; not
        // cancelable, so one of the two buttons must close it.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .setCancelable(false)
            .show()
        // Both buttons dismiss the dialog first and then run their callback.
        view.findViewById<View>(R.id.cancelButton)?.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        // Yields Unit only when the confirm button exists in the layout
        return view.findViewById<View>(R.id.confirmButton)?.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
    }

    /** The confirmation dialog under the name the progress callers use. */
    fun showCancellableProgress(message: String?, onConfirm: () -> Any?, onCancel: () -> Any?) =
        showConfirmationDialog(message, { onConfirm() }, { onCancel() })

    /**
     * A dialog still showing is dismissed before a new one takes its place; when detached, the old
     * one is dismissed but progressDialog still refers to it.
     */
    fun showProgressDialog(message: String? = null) {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
        activity?.let {
            progressDialog = ProgressDialog(it).apply {
                this.setMessage(message)
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Wraps from the inside out and returns the outermost view: withLoading true and a nonzero
     * color give ToolbarContainer > LoadingLayout > parent. With neither, parent is returned as it
     * is and must be non-null for child!! to pass.
     */
    fun wrapWithLoading(
        context: Context,
        parent: View?,
        @ColorRes statusColor: Int,
        withLoading: Boolean,
    ): View {
        var child = parent
        if (withLoading) {
            // R.id.loading: the id under which a screen's observeLoadingEvent finds its whole content's layout.
            loadingLayout = LoadingLayout(context).apply { id = R.id.loading }
            // Index 0 puts the content first among the LoadingLayout's children, so it is drawn
            // beneath any others.
            loadingLayout!!.addView(child, 0)
            child = loadingLayout
        }
        // 0 means no status color; Android resource ids are never 0.
        if (statusColor != 0) {
            stateContainer = ToolbarContainer(context, statusColor)
            stateContainer!!.addView(child, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            child = stateContainer
        }
        return child!!
    }

    /**
     * Overload for rxjava3 Disposables; they join the set that onDetach clears.
     */
    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    /** Subscriptions of the RxJava 2 streams (rxbinding3 clicks), released with the others. */
    private val rx2Disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    fun addDisposable(d: io.reactivex.disposables.Disposable) {
        rx2Disposables.add(d)
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread. An error is printed and
     * replaced by defaultValue, so callback still gets a string on failure.
     */
    protected fun LocalizationsFetcher.fetchString(key: String?, defaultValue: String, callback: (String) -> Unit) {
        this
            .getLocalizedString(key, defaultValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                it.printStackTrace()
                callback(defaultValue)
            })
            .also { addDisposable(it) }
    }

    /** [fetchString] in the form the screens and their dispatchers call it. */
    fun loadLocalization(fetcher: LocalizationsFetcher, key: String?, defaultValue: String, callback: (String) -> Any?) =
        fetcher.fetchString(key, defaultValue) { callback(it) }

    /**
     * Same call as loadLocalization under another name.
     */
    fun observeString(fetcher: LocalizationsFetcher, key: String?, defaultValue: String, callback: (String) -> Any?) =
        loadLocalization(fetcher, key, defaultValue, callback)

    /** [fetchStrings] in the form the payment dispatchers call it: the texts go to [callback]. */
    fun showConfirmation(fetcher: LocalizationsFetcher, keys: Array<Pair<String, String>>, callback: (List<String>) -> Unit) =
        showLocalizedDialog(fetcher, keys, callback)

    /** [fetchStrings] in the form the screens' dispatchers call it: the keys as an array, the texts to callback. */
    fun showLocalizedDialog(fetcher: LocalizationsFetcher, keys: Array<Pair<String, String>>, callback: (List<String>) -> Any?) =
        fetcher.fetchStrings(*keys) { callback(it) }

    /** [fetchStrings] in the form the screens call it: the keys with their defaults, then the callback. */
    fun observeStrings(fetcher: LocalizationsFetcher, keys: Array<Pair<String, String>>, callback: (List<String>) -> Any?) =
        showLocalizedDialog(fetcher, keys, callback)

    /**
     * On error, each pair's second value, its default, is passed in key order, so callers index
     * the list as they do on success: ("a","A"),("b","B") gives ["A","B"].
     */
    protected fun LocalizationsFetcher.fetchStrings(
        vararg keys: Pair<String, String>,
        callback: (List<String>) -> Unit,
    ) {
        this
            .getLocalizedStrings(*keys)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                it.printStackTrace()
                callback(keys.map { it.second })
            })
            .also { addDisposable(it) }
    }

    /**
     * clear disposes pending fetches so their callbacks no longer reach this fragment, yet the
     * composites stay usable if it is attached again.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.clear()
        rx2Disposables.clear()
        dismissProgressDialog()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Computed once, as the status bar height plus actionBarHeight, and not updated afterwards.
     */
    protected val topInset by lazy { StatusBarHeight.getFragmentStatusBarHeight(this) + actionBarHeight }
    /**
     * Sets the top margin rather than adding to it, so any existing margin is replaced.
     */
    protected fun applyActionBarMargin(view: View) {
        (view.layoutParams as? MarginLayoutParams)?.topMargin = actionBarHeight
    }

    /** One view, its top margin replaced by the status bar height. */
    protected fun applyInsets(view: View) = applyInsets(arrayOf(view), false)

    /** The app's session store. */
    fun settingsStore(): repository.SettingsStore = app.base.AppDependencies.dataHolder.session.get()

    /** The screens that are a root of the app's navigation (home) answer true. */
    open fun isTopLevelDestination(): Boolean = false

    /** Screens whose toolbar shows the up arrow answer true. */
    open fun hasBackButton(): Boolean = false

    /**
     * With a BaseActivity insets view, margins use its device status bar height, waiting for the
     * first insets while deviceInsets is still null; the return then skips the fallback. Otherwise
     * a listener on this fragment's root applies the status-bar inset each time insets are
     * dispatched, and nothing happens when the view does not exist yet.
     */
    protected fun applyInsets(views: Array<View>, additive: Boolean) {
        (activity as? BaseActivity)?.insetsView?.apply {
            if (deviceInsets == null) {
                addAfterWindowInsetsApplied {
                    applyTopMargin(views, additive, deviceStatusBarHeight)
                }
            } else {
                applyTopMargin(views, additive, deviceStatusBarHeight)
            }
            return
        }
        view?.let {
            // Margins are recorded once, before any insets arrive, so additive mode can restore
            // them on each dispatch instead of stacking: base 8 with inset 24 gives 32 every time,
            // not 56 and then 80.
            val baseMargins = views.map { view -> (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0 }
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                if (additive) views.forEachIndexed { i, view ->
                    (view.layoutParams as? MarginLayoutParams)?.topMargin = baseMargins[i]
                }
                applyTopMargin(views, additive, bars.top)
                // Insets are returned unconsumed so they still reach the child views.
                insets
            }
        }
    }

    /**
     * Non-additive mode replaces each top margin and additive mode adds to it; views whose layout
     * params have no margins are skipped.
     */
    private fun applyTopMargin(views: Array<View>, additive: Boolean, topMargin: Int) {
        views.forEach { view ->
            (view.layoutParams as? MarginLayoutParams)?.apply {
                if (!additive) this.topMargin =
                    topMargin else this.topMargin += topMargin
            }
        }
    }

    // Resolved once and shared across all fragments
    protected val actionBarHeight: Int
        get() = cachedActionBarHeight ?: run {
            // Stays 0 when no activity or theme is available, and that 0 is stored in the cache
            // like any other value.
            var fetch = 0
            activity?.theme
                ?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                ?.apply { fetch = h1_2.z(getDimension(0, 0f)) }
                ?.recycle()
            cachedActionBarHeight = fetch
            fetch
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The analytics name is resolved here, so getAnalyticsScreenName overrides must already
        // work at this point in the lifecycle.
        if (isManageProfile())
            analyticsHandler.logEvent(
                getAnalyticsScreenName()
                    ?: this::class.java.simpleName.removeSuffix("Fragment")
            )
        onViewReady()
    }

    // Caps the font scale at 1.0 so large system fonts don't break layouts
    final override fun onConfigurationChanged(newConfig: Configuration) {
        // A copy, so the cap changes only what is passed on and not newConfig itself.
        val configuration = Configuration(newConfig)
        if (activity != null) {
            val context: Context = requireActivity()
            if (configuration.fontScale > 1.0f) {
                configuration.fontScale = 1.0f
                val displayMetrics = context.resources.displayMetrics
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and above the display's real metrics fill displayMetrics; older
                    // versions read the WindowManager's default display.
                    context.display?.getRealMetrics(displayMetrics)
                } else {
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.getMetrics(displayMetrics)
                }
                // Text scaling is rebuilt from the capped scale: with density 3.0 and scale 1.0,
                // 1sp maps to 3 px however large the system font is.
                displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
                // Pushes the capped scale into the activity's resources so views inflated
                // afterwards use it.
                context.resources.updateConfiguration(configuration, displayMetrics)
            }
        }
        // super receives the capped copy rather than newConfig.
        super.onConfigurationChanged(configuration)
    }

    fun openTelnoRex() {
        startActivity(Intent(activity, TelnoRexActivity::class.java))
    }

    fun openNotifications(){
        startActivity(Intent(activity,NotificationsActivity::class.java))

    }

    fun hideLoadingLayout(){
        loadingLayout?.showLoading()

    }

    companion object {
        /**
         * Sets the toolbar's top margin to the status bar height, replacing any existing margin;
         * it gives code outside the subclasses access to applyInsets.
         */
        fun applyToolbarInset(fragment: BaseFragment<*>, toolbar: Toolbar) {
            fragment.applyInsets(arrayOf<View>(toolbar), false)
        }
    }
}

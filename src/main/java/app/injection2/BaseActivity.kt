/*
 * Base screen that wraps each inflated layout in optional layers and keeps font scale, bar colors,
 * dialogs and back handling in one place. inflateContent inflates a layout and passes it to
 * wrapContent, which nests it in a LoadingLayout, then a ToolbarContainer, then a
 * SystemBarsLayout, storing each layer in a field so applyTopMargin and applySystemBarColors can
 * reach it later. Colors set before any content exists wait in pendingColors until wrapContent
 * creates the insets layout. attachBaseContext and onConfigurationChanged both pass the
 * configuration through clampFontScale, and subscriptions given to disposeBag are disposed in
 * onDestroy.
 */
package app.injection2

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import app.disposables.DisposableBag
import app.injection2.StatusBarHeight.defaultHeight
import app.injection2.StatusBarHeight.getStatusBarHeight
import app.insets.BarColors
import app.insets.SystemBarsLayout
import app.view.button.ToolbarContainer
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout
import com.google.android.gms.internal.measurement.M_2
import com.onesignal.h1_2
import m7.b_2
import m7.f

@SuppressLint("Registered")
abstract class BaseActivity : j.e_2(), app.handler.HandlerProvider, actionbar.ActionBarProvider {

    /** The fragments' activityHandler: this screen's action bar. */
    override fun getActivityHandler(): androidx.appcompat.app.ActionBar? = supportActionBar

    /** The same action bar lent as an [actionbar.ActionBarHolder] (Settings' title and version subtitle). */
    override fun actionBarHolder(): actionbar.ActionBarHolder? = supportActionBar?.let { bar ->
        object : actionbar.ActionBarHolder {
            override fun setTitle(title: String) { bar.title = title }
            override fun setSubtitle(subtitle: String) { bar.subtitle = subtitle }
            override fun refresh() = invalidateOptionsMenu()
        }
    }

    /**
     * Null until wrapContent has built a ToolbarContainer.
     */
    val toolbar: Toolbar?
        get() = toolbarContainer?.toolbar

    /**
     * Assigned only by wrapContent when hasToolbar is true; a later call replaces it.
     */
    var toolbarContainer: ToolbarContainer? = null
        private set
    /**
     * Assigned only by wrapContent when hasProgress is true.
     */
    var loadingLayout: LoadingLayout? = null
        private set
    var progressDialog: ProgressDialog? = null
    /**
     * Filled by applySystemBarColors while the content view is still empty, and read by
     * wrapContent when it creates the insets layout; it is never cleared.
     */
    var pendingColors: BarColors? = null
    /**
     * Set whenever wrapContent gets a non-null statusBar, which both branches of inflateContent
     * pass.
     */
    var insetsView: SystemBarsLayout? = null
    val systemBarsLayout: SystemBarsLayout?
        get() = insetsView

    private val disposables by lazy { DisposableBag() }

    /** Keeps an RxJava 2 subscription until the screen is destroyed. */
    fun io.reactivex.disposables.Disposable.disposeBag() {
        // Wraps the RxJava 2 disposable in an RxJava 3 action so one bag can hold both kinds;
        // disposing the bag calls the original dispose.
        disposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(::dispose))
    }
    /**
     * Status bar height plus the theme's actionBarSize; the action bar part is read from the theme
     * once and kept in StatusBarHeight.defaultHeight, so later activities skip the lookup.
     */
    private val statusBar: Int by lazy {
        getStatusBarHeight(resources) + (defaultHeight ?: run {
            val to = IntArray(1)
            to[0] = android.R.attr.actionBarSize
            val obtain = theme.obtainStyledAttributes(to)
            val height = h1_2.z(obtain.getDimension(0, 0f))
            // The styled attributes must be recycled after reading.
            obtain.recycle()
            defaultHeight = height
            height
        })
    }

    /**
     * If the insets layout has not received insets yet (deviceInsets is null), the margin is set
     * in a callback after they arrive; without an insets layout the resource status bar height is
     * used. Views whose params are not MarginLayoutParams are left unchanged.
     */
    fun applyTopMargin(view: View) {
        insetsView?.apply {
            if (deviceInsets == null) {
                addAfterWindowInsetsApplied {
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.apply { topMargin = deviceStatusBarHeight }
                }
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { topMargin = deviceStatusBarHeight }
            }
        } ?: run {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply { topMargin = getStatusBarHeight(resources) }
        }
    }

    fun inflateContent(
        @LayoutRes resId: Int,
        hasProgress: Boolean,
        hasToolbar: Boolean,
        @LayoutRes toolbarLayoutId: Int,
        handleNavigationBar: Boolean
    ) {
        layoutInflater.inflate(resId, null).let {
            // Passes 135 only when both the navigation bar and a toolbar are handled, otherwise 6:
            // the same values setLightNavigationIcons and setLightStatusIcons give
            // applyInsetsAppearance.
            if (handleNavigationBar && hasToolbar) {
                setContentView(
                    wrapContent(
                        it,
                        hasProgress,
                        hasToolbar,
                        toolbarLayoutId,
                        135
                    )
                )
            } else {
                setContentView(
                    wrapContent(
                        it,
                        hasProgress,
                        hasToolbar,
                        toolbarLayoutId,
                        6
                    )
                )
            }
        }
    }

    /** The short form: no progress overlay, a toolbar from [hasToolbar] (a layout id). */
    fun inflateContent(@LayoutRes resId: Int, hasLightBars: Boolean, @LayoutRes hasToolbar: Int) {
        // hasLightBars goes to handleNavigationBar and the layout id to toolbarLayoutId, so the
        // toolbar is always on and the progress overlay always off.
        inflateContent(resId, false, true, hasToolbar, hasLightBars)
    }

    /** The toolbar's up arrow closes the screen like the back key. */
    fun setupToolbar(toolbar: Toolbar) {
        @Suppress("DEPRECATION")
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Single OK button with a null listener; the letter spacing and bold type go to a view read
     * from what f() returns, so they follow that call.
     */
    fun showMessage(msg: String) {
        b_2(this, 0)
            .apply { a.f = msg }
            .k(android.R.string.ok, null)
            .apply { a.m = false }
            .f()
            .f.i_3.apply {
                letterSpacing = -0.05f
                typeface = Typeface.DEFAULT_BOLD
            }
    }

    /**
     * block runs only from the confirm button; cancel has a null listener.
     */
    fun showConfirmDialog(msg: String, btnConfirm: String, block: () -> Unit) {
        b_2(this, 0)
            .apply {
                a.f = msg
                l(btnConfirm) { _, _ -> block() }
            }
            .i(android.R.string.cancel, null)
            .apply { a.m = false }
            .f()
    }

    /**
     * Returns the outermost layer. For example hasProgress and hasToolbar true with statusBar 6
     * yields SystemBarsLayout, then ToolbarContainer, then LoadingLayout, then content.
     */
    fun wrapContent(
        content: View,
        hasProgress: Boolean,
        hasToolbar: Boolean,
        toolbarLayoutId: Int,
        statusBar: Int?
    ): View {
        return with(content) {
            (if (hasProgress) {
                LoadingLayout(this@BaseActivity).also {
                    loadingLayout = it
                    // Index 0 makes the content the container's first child.
                    it.addView(this, 0)
                }
            } else this).let { progressContainer ->
                hasToolbar.let {
                    if (it) ToolbarContainer(
                        this@BaseActivity,
                        toolbarLayoutId
                    ).also {
                        toolbarContainer = it
                        // -1 on both sides is MATCH_PARENT.
                        it.addView(
                            progressContainer,
                            ViewGroup.LayoutParams(-1, -1)
                        )
                        // Comes after toolbarContainer is assigned, because toolbar reads through
                        // that field.
                        z(toolbar)
                    } else progressContainer
                }
            }.let {
                if (statusBar != null) {
                    SystemBarsLayout(this@BaseActivity).apply {
                        insetsToHandle = statusBar
                        insetsView = this
                        pendingColors?.let { colors -> setColors(colors) }
                        addView(it)
                    }
                } else it
            }
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        newBase.let {
            // The configuration is copied so clamping does not alter the one inside fixedContext.
            val fixedContext = M_2(it).d()
            val fixedFontSize = Configuration(fixedContext.resources.configuration)
            fixedContext.clampFontScale(fixedFontSize)
            super.attachBaseContext(fixedContext.createConfigurationContext(fixedFontSize))
        }
    }

    /**
     * Final, like attachBaseContext, so every subclass gets the clamp; the copy keeps the caller's
     * newConfig unchanged.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        val config = Configuration(newConfig)
        clampFontScale(config)
        super.onConfigurationChanged(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At this point content is usually not set, so the colors end up in pendingColors and are
        // painted when wrapContent runs.
        applySystemBarColors()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added through disposeBag.
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun Context.clampFontScale(config: Configuration) {
            if (config.fontScale > 1f) {
                config.apply {
                    fontScale = 1f
                    val metrics = resources.displayMetrics
                    if (Build.VERSION.SDK_INT >= 30) display.getRealMetrics(metrics)
                    else (getSystemService("window") as WindowManager)
                        .defaultDisplay.getMetrics(metrics)
                    metrics.scaledDensity = metrics.density * fontScale
                    resources.updateConfiguration(config, metrics)
                }
            }
        }
    }

    final override fun setContentView(@LayoutRes resId: Int) {
        // Routes plain layout ids through inflateContent with progress and toolbar on;
        // inflateContent calls the View overload of setContentView, so this does not loop.
        inflateContent(resId, true, true, R.layout.toolbar, handleNavigationBar = false)
    }

    /** Screens drawn behind the system bars answer true. */
    open fun isEdgeToEdge(): Boolean = false

    /** Screens that handle back themselves answer true; otherwise back goes on as usual. */
    open fun handleBackPress(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super runs only when handleBackPress returns false.
        if (!handleBackPress()) super.onBackPressed()
    }

    override fun y(): Boolean {
        finish()
        return true
    }
}

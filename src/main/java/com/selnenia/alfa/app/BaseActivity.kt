/*
 * Provides the shared activity base. Both attachBaseContext and onConfigurationChanged copy the
 * Configuration and cap its font scale at 1.0 before passing it on, and attachBaseContext can also
 * wrap the context for locale. For layout, setContentView(Int) goes through setupContent and
 * inflateAndSetContent into wrapWithLayouts. That nests the inflated view in an optional
 * LoadingLayout and ToolbarContainer and stores both in fields, which the toolbar getter reads.
 * Disposables in holder are cleared in onDestroy.
 */
package com.selnenia.alfa.app

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar

import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout
import app.view.button.ToolbarContainer

import com.selnenia.alfa.BuildConfig.MULTI_LANG

import dagger.android.support.DaggerAppCompatActivity

import disposables.Disposer

import locale.LocaleContextWrapper

import ra.b_2

import screen.cachedActionBarSize
import app.state.statusBarHeight

import kotlin.math.roundToInt

abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * These two fields are set by wrapWithLayouts only when the matching flag is true. A later
     * call without that flag leaves the earlier value in place.
     */
    var loadingLayout: LoadingLayout? = null
    var toolbarLayout: ToolbarContainer? = null

    /**
     * The Disposer is created on first access. onDestroy reads value, so one is created even if
     * nothing used it.
     */
    val holder: Lazy<Disposer> = lazy { Disposer() }

    // Status bar height plus the theme's action bar size, which is resolved once and cached
    private val toolbarHeight: Int by lazy {
        // cachedActionBarSize is shared outside this class, so only the first resolution reads the
        // theme. For example, a 63 px status bar and a 147 px action bar give 210.
        statusBarHeight + (cachedActionBarSize ?: run {
            val array = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            val size = array.getDimension(0, 0.0F).roundToInt()
            array.recycle()
            cachedActionBarSize = size
            size
        })
    }

    val statusBarHeight: Int get() = resources.statusBarHeight

    val toolbar: Toolbar? get() = toolbarLayout?.toolbar

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Caps the font scale at 1.0 and refreshes the display metrics accordingly
    @Suppress("DEPRECATION")
    fun Context.applyFontScaleLimit(configuration: Configuration) {
        // Scales above 1.0 are clamped and smaller ones are kept, so 1.3 becomes 1.0 and 0.85
        // stays. With density 2.75, scaledDensity then becomes 2.75.
        if (configuration.fontScale > 1.0F) {
            configuration.fontScale = 1.0F
            val displayMetrics = resources.displayMetrics
            if (Build.VERSION.SDK_INT >= 30) {
                // Inside this extension, display and resources belong to the receiver Context,
                // which need not be this activity.
                display?.getRealMetrics(displayMetrics)
            } else {
                (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            }
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
            resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    final override fun attachBaseContext(base: Context) {
        // The locale wrapper is applied first, so the font cap works on a copy of the wrapped
        // context's configuration rather than changing it in place.
        val ctx = if (MULTI_LANG) LocaleContextWrapper(base).wrap() else base
        val config = Configuration(ctx.resources.configuration)
        ctx.applyFontScaleLimit(config)
        super.attachBaseContext(ctx.createConfigurationContext(config))
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        val config = Configuration(newConfig)
        applyFontScaleLimit(config)
        super<DaggerAppCompatActivity>.onConfigurationChanged(config)
    }


    override fun onDestroy() {
        super.onDestroy()
        holder.value.clear()
    }

    /**
     * Any layout id set this way gets both a loading layout and the default toolbar, without the
     * status-bar margin.
     */
    final override fun setContentView(layoutResId: Int) =
        setupContent(
            activity = this,
            contentResId = layoutResId,
            withLoading = true,
            withToolbar = true,
            toolbarId = R.layout.blocks_toolbar_default
        )

    fun applyToolbarTopMargin(toolbar: Toolbar) {
        (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.topMargin = statusBarHeight
    }

    fun inflateAndSetContent(
        @LayoutRes layoutId: Int,
        @LayoutRes toolbarId: Int,
        withLoading: Boolean,
        withToolbar: Boolean,
        applyToolbarMargin: Boolean
    ) {
        val rootView = layoutInflater.inflate(layoutId, null)

        if (applyToolbarMargin && withToolbar) {
            // This passes a View, so it resolves to the inherited setContentView(View) overload
            // and not to the final Int overload above, which avoids recursion.
            setContentView(wrapWithLayouts(rootView, withLoading, withToolbar, toolbarId))
            // The toolbar can only be looked up after the content is attached.
            findViewById<Toolbar?>(R.id.toolbar)?.let { applyToolbarTopMargin(it) }
        } else {
            setContentView(wrapWithLayouts(rootView, withLoading, withToolbar, toolbarId))
        }
    }

    fun showErrorDialog(message: String) {
        b_2(0, this).apply {
            setMessage(message)
            setPositiveButton(android.R.string.ok, null)
            setCancelable(false)
            // The message view is restyled only after show(). The non-null assertion throws if
            // that view is absent.
            show().findViewById<TextView>(android.R.id.message)!!.apply {
                setLetterSpacing(-0.05F)
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    /**
     * The result nests as ToolbarContainer > LoadingLayout > rootView, with each wrapper optional.
     * Each call replaces loadingLayout and toolbarLayout.
     */
    fun wrapWithLayouts(
        rootView: View,
        withLoading: Boolean,
        withToolbar: Boolean,
        toolbarId: Int
    ): View {
        var resultView = rootView

        if (withLoading) {
            resultView = LoadingLayout(this).also { layout ->
                this.loadingLayout = layout
                // The content goes in at index 0, before any children the LoadingLayout already
                // holds.
                layout.addView(rootView, 0)
            }
        }
        if (withToolbar) {
            resultView = ToolbarContainer(this, toolbarId).also { layout ->
                this.toolbarLayout = layout
                layout.addView(resultView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                // toolbarLayout must be assigned before this call, because the toolbar getter
                // reads it.
                setSupportActionBar(toolbar)
            }
        }
        return resultView
    }

    companion object {
        @JvmStatic
        fun setupContent(
            activity: BaseActivity,
            @LayoutRes contentResId: Int,
            withLoading: Boolean,
            withToolbar: Boolean,
            @LayoutRes toolbarId: Int
        ) {
            activity.inflateAndSetContent(
                layoutId = contentResId,
                toolbarId = toolbarId,
                withLoading = withLoading,
                withToolbar = withToolbar,
                applyToolbarMargin = false
            )
        }

    }
}

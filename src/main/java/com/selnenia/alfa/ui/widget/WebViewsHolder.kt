/*
 * Holds stacked children, showing only the topmost (highest index) and making the rest INVISIBLE,
 * and destroys WebView children removed via removeView, removeViewAt or removeAllViews. Adds and
 * single removals recompute visibility afterwards.
 */
package com.selnenia.alfa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.children

class WebViewsHolder(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    private fun updateChildVisibility() {
        // Only the topmost child stays visible.
        children.forEachIndexed { index, view ->
            view.visibility = if (index == childCount - 1) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Runs super first so childCount already counts the new child.
        super.addView(child, index, params)
        updateChildVisibility()
    }

    override fun removeAllViews() {
        // Every WebView is destroyed before super detaches them; visibility is not recomputed
        // since no children remain.
        children.forEach { child ->
            (child as? WebView)?.destroy()
        }
        super.removeAllViews()
    }

    override fun removeView(view: View?) {
        (view as? WebView)?.destroy()
        super.removeView(view)
        updateChildVisibility()
    }

    override fun removeViewAt(index: Int) {
        (getChildAt(index) as? WebView)?.destroy()
        super.removeViewAt(index)
        updateChildVisibility()
    }

    /**
     * Children added without params fill the holder.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )
}

/*
 * Switches visibility between the frame's children and a lazily created button view according to
 * the loading flag.
 */
package com.selnenia.alfa.ui.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.view.button.ButtonView

class HorizontalLoadingLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        // The first update is posted so it runs after construction, once the children from the
        // layout have been added.
        post {
            updateVisibility()
        }
    }

    val loadingView by lazy {
        ButtonView(context)
    }

    var loading: Boolean = false

    fun updateVisibility() {
        (0 until childCount).forEach {
            getChildAt(it).visibility = if (loading) View.VISIBLE else View.GONE
        }
        loadingView.visibility = if (loading) View.GONE else View.VISIBLE
    }
}

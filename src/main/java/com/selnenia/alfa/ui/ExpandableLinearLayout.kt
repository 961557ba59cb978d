/*
 * Expands or collapses a linear layout with an animation, choosing the direction from expanded,
 * which toggleAnimation only reads. Expanding first measures the full content height, then starts
 * an animation toward that height from a one-pixel height. Collapsing starts an animation built
 * from the current measured height.
 */
package com.selnenia.alfa.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import animations.CollapseAnimation
import app.features.observe.ExpandCollapseAnimation
import app.features.observe.ExpandCollapseListener
import app.features.observe.ExpandListener

class ExpandableLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var expanded: Boolean = false
    /**
     * A value of -1 would instead derive the duration from the height in dp times 1.5: for
     * example, 300 px at density 2 gives 225 ms.
     */
    private val duration: Int = 500

    fun toggleAnimation() {
        if (expanded) {
            val height = measuredHeight
            val animation = CollapseAnimation(this, height).apply {
                setAnimationListener(ExpandCollapseListener(this@ExpandableLinearLayout))
                setDuration(
                    if (this@ExpandableLinearLayout.duration == -1)
                        (height / context.resources.displayMetrics.density * 1.5).toLong() else this@ExpandableLinearLayout.duration.toLong()
                )
            }
            startAnimation(animation)
        } else {
            // Measuring at an exact width with an unspecified height yields the height the content
            // wants; when this view has no width yet, the parent's width is used.
            if (width != 0) {
                measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                    )
                )
            } else {
                measure(
                    MeasureSpec.makeMeasureSpec((parent as View).width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                    )
                )
            }
            val height = measuredHeight
            // The height is set to 1 before the view becomes visible, so it is not shown at full
            // size before the animation runs.
            layoutParams.height = 1
            visibility = View.VISIBLE
            val animation =
                ExpandCollapseAnimation(
                    this,
                    height
                )
            animation.setAnimationListener(ExpandListener(this@ExpandableLinearLayout))
            animation.setDuration(
                if (duration == -1)
                    (height / context.resources.displayMetrics.density * 1.5).toLong() else duration.toLong()
            )
            startAnimation(animation)
        }

    }
}

/*
 * Grows a layout's height from 0 toward targetHeight: each frame writes the scaled height into the
 * layout params and requests a new layout.
 */
package app.features.observe

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.selnenia.alfa.ui.ExpandableLinearLayout

internal class ExpandCollapseAnimation(
    layout: ExpandableLinearLayout,
    private val targetHeight: Int
) : Animation() {

    private val layout: ExpandableLinearLayout = layout

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val layoutParams: ViewGroup.LayoutParams = this.layout.getLayoutParams()
        val height: Int
        // The last frame uses targetHeight exactly, so float truncation cannot leave it short. For
        // example, a target of 300 at time 0.5 gives 150.
        if (interpolatedTime != 1.0F) {
            val scaledHeight: Float = this.targetHeight * interpolatedTime
            height = scaledHeight.toInt()
        } else {
            height = this.targetHeight
        }
        layoutParams.height = height
        this.layout.requestLayout()
    }

    /**
     * Returning true tells the framework that this animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}

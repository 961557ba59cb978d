package animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks the view from its start height to nothing; on the last frame the view is hidden.
 */
class CollapseAnimation(private val view: View, private val startHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean = true
}

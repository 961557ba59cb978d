/*
 * Moves a progress marker along an arc as a sweep animation runs. Each frame reads the sweep in
 * degrees and stores it in radians in the shared angle reference. It then places the view on a
 * circle of arcRadius around the center, shifted back by offset. For example, a sweep of 90 with
 * radius 100, center (200, 200) and offset 10 gives translateX 190 and translateY 290.
 */
package app.progress

import android.animation.ValueAnimator
import com.selnenia.alfa.ui.widget.ProgressView
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin

class ProgressAnimationListener(
    val progressView: ProgressView,
    val angle: Ref.DoubleRef,
    val centerX: Float,
    val offset: Float,
    val centerY: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override
    fun onAnimationUpdate(animation: ValueAnimator) {
        progressView.milestoneSweep = animation.getAnimatedValue("property_sweep") as Float
        // The angle is written into the shared reference so other holders of it see the latest
        // value.
        angle.element = Math.toRadians(progressView.milestoneSweep.toDouble())
        val x: Float = progressView.arcRadius * cos(angle.element).toFloat() + centerX
        progressView.translateX = x - offset
        val y: Float = progressView.arcRadius * sin(angle.element).toFloat() + centerY
        progressView.translateY = y - offset
        // Requests a redraw with the new sweep and position.
        progressView.invalidate()
    }
}

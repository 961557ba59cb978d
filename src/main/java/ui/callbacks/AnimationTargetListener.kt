/*
 * Routes a ValueAnimator's updates to one target, chosen by kind. Kind 0 sets a presenter view's
 * alpha, and kind 1 sets a View's translationY. Any other kind drives a FadeController. The
 * animator's value type and the target's class must match the kind, or a cast throws.
 */
package ui.callbacks

import android.animation.ValueAnimator
import android.view.View
import com.selnenia.alfa.ui.fade.FadeController

class AnimationTargetListener(val kind: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val b = (target as ActionPresenter)

                b.view.alpha = (animation.animatedValue as Float)

            }
            1 -> {
                val b = target as View
                // The animator must produce Int values here, which are used as pixel offsets.
                b.translationY = (animation.animatedValue as Int).toFloat()

            }
            else -> {
                val b = (target as FadeController)
                val v = animation.animatedValue as Float
                // The 0 to 1 fraction is scaled to an integer alpha, truncated: 0.5 gives 127.
                b.fadeTarget.alpha = (255.0f * v).toInt()

                // The raw fraction is kept as well, so the controller can read the current
                // progress.
                b.fadeFraction = v

            }
        }
    }
}

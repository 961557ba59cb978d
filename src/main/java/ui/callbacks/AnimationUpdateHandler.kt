/*
 * Forwards ValueAnimator updates to a target chosen by type. Type 0 sets a fade target's view
 * alpha, and type 1 sets a View's translationY. Type 2 redraws a DefaultTimeBar, and any other
 * type hands the Float to an AnimatedIndicator. Casts fail if the value or target does not suit
 * the type.
 */
package ui.callbacks

import android.animation.ValueAnimator
import android.view.View
import com.selnenia.alfa.ui.anim.AnimatedIndicator

class AnimationUpdateHandler(val type: Int, val view: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val t = (view as FadeTarget)
                t.view.alpha = (animation.animatedValue as Float)

            }
            1 -> {
                val t = view as View
                t.translationY = (animation.animatedValue as Int).toFloat()

            }
            2 -> {
                val t = view as androidx.media3.ui.DefaultTimeBar
                // The animated value is ignored; each frame just forces the time bar to redraw.
                t.invalidate()

            }
            else -> (view as AnimatedIndicator)
                .updateAnimation(animation.animatedValue as Float)
        }
    }
}

package app.matcher

import android.animation.ValueAnimator
import android.view.View

/** Animates one property of [view] from a float animator; kind 2 is the fade (alpha). */
class StringMatcherAnimation(val kind: Int, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 2) view.alpha = animation.animatedValue as Float
    }
}

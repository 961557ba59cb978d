package plans

import android.animation.ValueAnimator
import android.view.View

/**
 * Small callbacks told apart by kind; kind 2 makes the target view's alpha follow a Float
 * animator's value.
 */
class ConsumerSubscriber(private val kind: Int, private val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 2) {
            (target as View).alpha = animation.animatedValue as Float
        }
    }
}

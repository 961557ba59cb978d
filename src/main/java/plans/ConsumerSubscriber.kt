package plans

import android.animation.ValueAnimator
import android.view.View

/**
 * Small callbacks told apart by kind; kind 2 makes the target view's alpha follow a Float
 * animator's value. As the unblocking-code request's parameters, the target is the plan id.
 */
class ConsumerSubscriber(private val kind: Int, private val target: Any?) : ValueAnimator.AnimatorUpdateListener {

    val planId: String?
        get() = target as String?

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 2) {
            (target as View).alpha = animation.animatedValue as Float
        }
    }
}

package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Runs at animation end; the end alpha is fixed at construction, not read from the animator.
 */
internal class HideViewOnFadeListener(private val _view: View, private val _endValue: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // hide the menu button if it the alpha value of it animates to 0 (or very close to 0)
        if (_endValue <= 0.01f) {
            _view.visibility = View.GONE
        }
    }
}

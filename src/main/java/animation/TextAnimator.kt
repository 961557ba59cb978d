package animation

import android.animation.Animator

/**
 * The show and hide animations of one text view. prepare() stops whichever is running, so the
 * one started next begins from the view's current state.
 */
class TextAnimator(val showAnimator: Animator, val hideAnimator: Animator) {

    fun prepare() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }
}

package app.text

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/**
 * A strip of views fitted to the spinner's width: the leading view, then price views that move between
 * bucket (left out) and container (shown; its last child stays last), and a suffix shown when some
 * are left out. When everything fits, a visible indicator starts its ripple.
 */
class PlanSpinnerAdapter(
    val spinner: View,
    val leadingView: View,
    val bucket: ViewGroup?,
    val container: ViewGroup?,
    val suffixView: View?,
    val indicatorView: View?,
    val rippleAnimator: Animator,
    val oppositeAnimator: Animator
) {
    companion object {
        /** The view's unconstrained width plus its horizontal margins. */
        @JvmStatic
        fun measureWidth(view: View): Int {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            return view.measuredWidth + (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)
        }
    }
}

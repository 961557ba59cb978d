/*
 * Recolours a view's background on each animation frame, using the animated Int as alpha and the
 * fixed RGB channels given at construction.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

internal class BackgroundColorUpdateListener(
    private val _menu: View,
    private val _colorRed: Int,
    private val _colorGreen: Int,
    private val _colorBlue: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue
        // The cast throws unless the animator yields Ints, as ValueAnimator.ofInt does. For
        // example, a value of 180 with red 255 gives argb(180, 255, green, blue).
        _menu.setBackgroundColor(Color.argb((value as Int).toInt(), _colorRed, _colorGreen, _colorBlue))
    }
}

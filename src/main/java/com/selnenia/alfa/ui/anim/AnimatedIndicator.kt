package com.selnenia.alfa.ui.anim

import android.animation.ValueAnimator

/** An indicator driven by its own animator, whose animated fraction it draws. */
interface AnimatedIndicator {
    val animator: ValueAnimator

    fun updateAnimation(fraction: Float)
}

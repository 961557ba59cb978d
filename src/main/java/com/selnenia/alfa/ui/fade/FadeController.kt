package com.selnenia.alfa.ui.fade

import android.graphics.drawable.Drawable

/** Fades a drawable: the animated fraction (0 to 1) is kept and drives the drawable's alpha. */
interface FadeController {
    val fadeTarget: Drawable

    var fadeFraction: Float
}

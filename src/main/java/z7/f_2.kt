package z7

import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Material's MaterialShapeDrawable under its short name: l is setCornerSize; a is its drawable
 * state, whose b tells whether the elevation overlay is on (b.a) and whose l is the parent's
 * absolute elevation; r applies that elevation.
 */
open class f_2 : MaterialShapeDrawable() {
    @JvmField
    val a = State()

    fun l(cornerRadius: Float) = setCornerSize(cornerRadius)

    fun r() {
        parentAbsoluteElevation = a.l
    }

    inner class State {
        val b: Overlay get() = Overlay(isElevationOverlayEnabled)

        var l: Float = parentAbsoluteElevation
    }

    class Overlay(@JvmField val a: Boolean)
}

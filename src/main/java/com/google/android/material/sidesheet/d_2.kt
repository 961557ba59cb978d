package com.google.android.material.sidesheet

import androidx.customview.widget.ViewDragHelper

/**
 * material's SideSheetBehavior.StateSettlingTracker (a private inner class) as its posted
 * continue-settling step reads it: b tells whether that step is posted, a is the target state and
 * a(state) settles towards it again, `this$0` is the behavior. Only material posts that step.
 */
class d_2(@JvmField val `this$0`: SideSheetBehavior<*>) {
    @JvmField
    var a = 0

    @JvmField
    var b = false

    fun a(targetState: Int) {
        a = targetState
        b = true
    }
}

/** The behavior's drag helper (package-private getViewDragHelper). */
val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = viewDragHelper

/** The behavior's state. */
val SideSheetBehavior<*>.h: Int
    get() = state

/** The behavior's package-private setStateInternal. */
fun SideSheetBehavior<*>.x(state: Int) = setStateInternal(state)

/** ViewDragHelper.continueSettling(true): true while the settling goes on. */
fun ViewDragHelper.f(): Boolean = continueSettling(true)

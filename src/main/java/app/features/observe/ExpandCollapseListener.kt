/*
 * Clears the layout's expanded flag when a watched animation ends, and ignores the start and
 * repeat events.
 */
package app.features.observe

import android.view.animation.Animation
import com.selnenia.alfa.ui.ExpandableLinearLayout

class ExpandCollapseListener(private val layout: ExpandableLinearLayout) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        layout.expanded = false
    }
}

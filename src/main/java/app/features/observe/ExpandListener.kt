/*
 * Marks the layout expanded once the animation ends. Start and repeat do nothing, so expanded is
 * not changed while the animation runs.
 */
package app.features.observe

import android.view.animation.Animation
import com.selnenia.alfa.ui.ExpandableLinearLayout

internal class ExpandListener(layout: ExpandableLinearLayout) : Animation.AnimationListener {
    private val layout: ExpandableLinearLayout = layout

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        this.layout.expanded = true
    }
}

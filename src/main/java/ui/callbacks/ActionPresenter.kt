package ui.callbacks

import android.view.View

/**
 * A view that runs its action on click and fades in or out: the animator's listeners set the
 * view's alpha frame by frame.
 */
interface ActionPresenter {
    val view: View

    fun perform()
}

/** The fading view under the name the update handler uses. */
typealias FadeTarget = ActionPresenter

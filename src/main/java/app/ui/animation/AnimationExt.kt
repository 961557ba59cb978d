package app.ui.animation

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.delay

/**
 * Add a new action to be executed when user press view
 *
 * @param action - a task that needs to be executed on click.
 */
infix fun ViewActionsHolder.addAction(action : suspend (View) -> Unit) {
    actions.add(action)
    // Set again because the listener was null while both lists were empty.
    view.setOnClickListener(concatenatedAction)
}

/**
 * Create a chain of actions on view that grows it on click and restores its size afterwards.
 *
 * @return ViewActionsHolder that contains information about chain of actions
 */
fun View.growOnClick() : ViewActionsHolder {
    val interpolator: Interpolator = LinearInterpolator()
    val action: suspend (View) -> Unit = { view ->
        view.animate().scaleX(1.4f).scaleY(1.4f).setInterpolator(interpolator).setDuration(200L).start()
        delay(200L)
    }
    val endAction: suspend (View) -> Unit = { view ->
        view.scaleX = 1f
        view.scaleY = 1f
    }
    return ViewActionsHolder(this).apply {
        actions.add(action)
        endActions.add(endAction)
        view.setOnClickListener(concatenatedAction)
    }
}

/*
 * Keeps click actions for one view and builds a listener that runs them in a main-thread
 * coroutine. All actions run first, then all end actions, and the view stays unclickable until
 * they finish. The running job is cancelled when the view leaves its window.
 */
package app.ui.animation

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ViewActionsHolder(val view: View) {

    val actions = ArrayList<suspend (View) -> Unit>()

    val endActions = ArrayList<suspend (View) -> Unit>()

    var job: Job? = null

    /**
     * Click handler running all actions and then all end actions in order,
     * or null when there is nothing to run.
     */
    val concatenatedAction: ((View) -> Unit)?
        get() {
            if (actions.isEmpty() && endActions.isEmpty()) return null
            return { v ->
                v.isClickable = false
                // Each click uses a fresh MainScope, and only the latest job is kept for
                // cancellation.
                job = MainScope().launch {
                    try {
                        actions.forEach { it.invoke(v) }
                        endActions.forEach { it.invoke(v) }
                    } finally {
                        // Runs on cancellation too, so a view detached mid-animation becomes
                        // clickable again.
                        v.isClickable = true
                    }
                }
            }
        }

    init {
        view.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener{
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        job?.cancel()
                    }

                })
    }

}

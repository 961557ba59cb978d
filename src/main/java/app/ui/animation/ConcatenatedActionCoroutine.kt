package app.ui.animation

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The chain a click on [view] starts: every action of [holder], then every end action, in order;
 * the view takes clicks again once all have run. [completion] is the caller's continuation slot and
 * is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConcatenatedActionCoroutine(holder: ViewActionsHolder, view: View, completion: Any?): suspend CoroutineScope.() -> Unit = {
    holder.actions.forEach { it.invoke(view) }
    holder.endActions.forEach { it.invoke(view) }
    view.isClickable = true
}

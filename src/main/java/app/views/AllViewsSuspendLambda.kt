/*
 * Emits a view and then, if it is a ViewGroup, all its descendants in depth-first pre-order
 * through DeepViewIterator; a plain view emits only itself.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

private class AllViewsSuspendLambda(private val view: View) : suspend (SequenceScope<View>) -> Unit {

    /**
     * The iterator is built over Any?, hence the unchecked cast to Iterator<View>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: SequenceScope<View>) {
        scope.yield(view)
        view.let {
            when (it) {
                is ViewGroup -> scope.yieldAll(DeepViewIterator(ChildViewIterator(0, it)) { v ->
                    when (v) {
                        is ViewGroup -> ChildViewIterator(0, v)

                        else -> null
                    }
                } as Iterator<View>)

                else -> null
            }
        }
    }
}

/*
 * Builds child coroutine contexts and finds a context-saving frame. combineContexts reconciles
 * copyable elements while merging two contexts, intercepted builds on it and makes sure an
 * interceptor is present, and updateUndispatched walks caller frames to record a context and value
 * on a ContextSavingCoroutine.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object ContextUtils {

    /**
     * The result equals baseContext plus context, except for copyable elements. A base element
     * whose key also appears in context is merged with that counterpart. A base element with no
     * counterpart is copied only when scoped is true. Example: base {A@K, B} and context {A2@K, D}
     * give {A.mergeForChild(A2), B, D}.
     */
    fun combineContexts(baseContext: CoroutineContext, context: CoroutineContext, scoped: Boolean): CoroutineContext {
        val baseHasCopyable = baseContext.fold(false) { found, element -> found || element is CopyableContextElement }
        val contextHasCopyable = context.fold(false) { found, element -> found || element is CopyableContextElement }
        if (!baseHasCopyable && !contextHasCopyable) return baseContext + context
        // Copyable elements are copied or merged with their counterpart instead of being overwritten.
        var leftover = context
        val result = baseContext.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
            if (element !is CopyableContextElement) {
                acc + element
            } else {
                val match = leftover[element.key]
                if (match == null) {
                    acc + if (scoped) element.copyForChild() else element
                } else {
                    // Removing the matched key stops the final plus from adding the counterpart a
                    // second time.
                    leftover = leftover.minusKey(element.key)
                    acc + element.mergeForChild(match)
                }
            }
        }
        if (contextHasCopyable) {
            // Copyable elements found only in context are copied whatever scoped is.
            leftover = leftover.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
                if (element is CopyableContextElement) acc + element.copyForChild() else acc + element
            }
        }
        return result + leftover
    }

    fun intercepted(coroutine: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val result = combineContexts(coroutine.coroutineContext, context, true)
        // An interceptor already in the combined context is kept; Dispatchers.Default is added
        // only when none is present.
        if (result === Dispatchers.Default || result[ContinuationInterceptor] != null) return result
        return result + Dispatchers.Default
    }

    /**
     * Returns null unless continuation is a stack frame and context carries ContextSaveMarker.
     * Otherwise it walks caller frames, not the starting one, and stops at a ProducerScope or at
     * the top of the chain. It saves context and value on the first ContextSavingCoroutine it
     * finds.
     */
    fun updateUndispatched(continuation: Continuation<*>, context: CoroutineContext, value: Any?): ContextSavingCoroutine? {
        var located: ContextSavingCoroutine? = null
        if (continuation !is CoroutineStackFrame) return located
        if (context[ContextSaveMarker] != null) {
            var frame: CoroutineStackFrame = continuation
            while (frame !is ProducerScope) {
                frame = frame.callerFrame ?: break
                if (frame is ContextSavingCoroutine) {
                    located = frame
                    break
                }
            }
            located?.saveContext(context, value)
        }
        return located
    }
}

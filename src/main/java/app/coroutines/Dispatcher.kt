/*
 * Base for coroutine dispatchers. Every intercepted continuation is wrapped in a
 * DispatchedContinuation bound to this dispatcher, and subclasses implement dispatch to run the
 * resulting blocks. The polymorphic key and the overridden get and minusKey let the element be
 * found or removed under both ContinuationInterceptor and Dispatcher.KEY.
 */
package app.coroutines

import app.dispatch.DispatchedContinuation
import app.dispatch.DispatchedTask
import app.dispatch.LimitedDispatcher
import app.util.ParallelismLimits
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class Dispatcher : AbstractCoroutineContextElement, ContinuationInterceptor {

    companion object {
        /**
         * Lookups with this key match a ContinuationInterceptor element only if it casts to
         * Dispatcher.
         */
        @JvmField
        val KEY: Key = Key(ContinuationInterceptor) { it as? Dispatcher }
    }

    class Key(
        baseKey: CoroutineContext.Key<ContinuationInterceptor>,
        safeCast: (CoroutineContext.Element) -> Dispatcher?
    ) : AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher>(baseKey, safeCast)

    constructor() : super(ContinuationInterceptor)

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Every dispatcher except UnconfinedDispatcher reports that dispatch is needed.
     */
    open fun needsDispatch(context: CoroutineContext): Boolean =
        this !is UnconfinedDispatcher

    /**
     * Checks parallelism with ParallelismLimits first, then wraps this dispatcher in a
     * LimitedDispatcher under the given name.
     */
    open fun limitedView(parallelism: Int, name: String): Dispatcher {
        ParallelismLimits.check(parallelism)
        return LimitedDispatcher(this, parallelism, name)
    }

    override fun toString(): String =
        javaClass.simpleName + "@" + DebugStrings.hexAddress(this)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * The cast expects a continuation made by interceptContinuation; any other type throws
     * ClassCastException. After the busy-wait, detachChild is called on the stored value if it is
     * a CancellableContinuation.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val dc = continuation as DispatchedContinuation<*>
        // Spin until the continuation is no longer claimed for reuse.
        while (DispatchedContinuation.reusableCancellableContinuation.get(dc) === DispatchedTask.UNDEFINED) {}
        val reusable = DispatchedContinuation.reusableCancellableContinuation.get(dc) as? CancellableContinuation<*>
        reusable?.detachChild()
    }

    /**
     * The polymorphic helpers resolve both the base ContinuationInterceptor key and subtype keys
     * such as KEY to this element.
     */
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)
}

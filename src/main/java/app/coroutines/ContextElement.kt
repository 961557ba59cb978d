/*
 * Context element contract: handle a result value and describe a context as text.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface ContextElement<S> : CoroutineContext.Element {
    fun handleResult(value: Any?)
    fun describeContext(context: CoroutineContext): String
}

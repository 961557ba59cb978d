package app.coroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/** Hands an uncaught coroutine error on as kotlinx.coroutines does (the context's handler, else the thread's). */
object CoroutineErrors {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleUncaught(context: CoroutineContext, throwable: Throwable) = handleCoroutineException(context, throwable)
}

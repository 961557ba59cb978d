/*
 * Calls the suspending block with receiver as this and returns its result.
 */
package app.coroutine

suspend fun <R, T> runBlock(receiver: R, block: suspend R.() -> T) = receiver.block()

package app.coroutine

/**
 * Runs a suspendable block with a receiver of type [R].
 * A `this` keyword in [block] will refer to the passed [receiver] parameter.
 *
 * @param receiver [R] The receiver of any type.
 * @param block [suspend Function][SuspendFunction1] with receiver of type [R] based on [T] The actual suspendable block that defines the desired statements.
 * @return [T] The result of the running [block].
 */

suspend fun <R, T> runWithReceiver(receiver: R, block: suspend R.() -> T) = receiver.block()

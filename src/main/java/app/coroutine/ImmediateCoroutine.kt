/*
 * Unwraps result: gives back its value, or rethrows its stored failure.
 */
package app.coroutine

fun <T> runImmediate(result: Result<T>) = result.getOrThrow()

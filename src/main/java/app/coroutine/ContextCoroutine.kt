/*
 * Returns the success value of result, or throws the exception it holds.
 */
package app.coroutine

fun <T> runInContext(result: Result<T>) = result.getOrThrow()

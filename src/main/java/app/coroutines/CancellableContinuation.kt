/*
 * Lets code in this package refer to kotlinx.coroutines' CancellableContinuation.
 */
package app.coroutines

typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

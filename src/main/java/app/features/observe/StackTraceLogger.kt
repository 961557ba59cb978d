/*
 * Error handler that prints each throwable's stack trace to standard error.
 */
package app.features.observe

internal object StackTraceLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

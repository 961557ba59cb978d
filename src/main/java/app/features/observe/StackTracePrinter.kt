/*
 * Function object that prints the given throwable's stack trace to standard error.
 */
package app.features.observe

internal object StackTracePrinter : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}

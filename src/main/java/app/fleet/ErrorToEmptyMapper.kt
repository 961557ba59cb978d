/*
 * Maps any Throwable to an empty string, discarding the error.
 */
package app.fleet

object ErrorToEmptyMapper : (Throwable) -> Any {
    override fun invoke(it: Throwable): String = ""
}

/*
 * Callable that reports whether text holds any non-whitespace character; empty text gives false.
 */
package app.validation

import java.util.concurrent.Callable

internal class NotBlankCheck(val text: CharSequence) : Callable<Boolean> {

    override fun call() = !text.isBlank()
}

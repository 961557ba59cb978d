/*
 * Defines a generic logging interface whose methods all default to doing nothing, so an
 * implementer overrides only what it needs.
 */
package app.logging

interface Logger2<INFO> {
    fun setSource(source: Any?, tag: String?) {}

    fun logMessage(
        message: String,
        info: INFO?,
        extra: Logger2.Extra?,
    ) {}

    fun logThrowable(
        message: String,
        throwable: Throwable?,
        extra: Logger2.Extra?,
    ) {}

    /**
     * Warnings and errors take the same path: logThrowable with a null throwable.
     */
    fun logWarning(
        message: String,
        extra: Logger2.Extra? = null,
    ) = logThrowable(message = message, throwable = null, extra = extra)

    fun logError(
        message: String,
        extra: Logger2.Extra? = null,
    ) = logThrowable(message = message, throwable = null, extra = extra)

    fun setTag(tag: String?) = setSource(source = null, tag = tag)

    class Extra
}

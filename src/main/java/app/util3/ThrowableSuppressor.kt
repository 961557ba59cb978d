package app.util3

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found nothing, this does nothing.
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    /** Throwable's addSuppressed(Throwable), found by reflection; null when it is not there. */
    object AddSuppressedHolder {

        /**
         * Runs once, on first use of this object; every later call reuses the result.
         */
        val addSuppressedMethod = Throwable::class.java.methods
            .firstOrNull {
                it.name == "addSuppressed"
                        && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

        init {
            // The getSuppressed lookup result is not kept.
            Throwable::class.java.methods
                .firstOrNull {
                    it.name == "getSuppressed"
                }
        }
    }
}

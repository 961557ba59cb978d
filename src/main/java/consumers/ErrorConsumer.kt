package consumers

import io.reactivex.functions.Consumer

/** Hands each stream error on to the given handler. */
class ErrorConsumer(private val handler: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) = handler(error)
}

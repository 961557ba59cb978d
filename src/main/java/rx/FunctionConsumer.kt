package rx

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value on to the given function. */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) = function(value)
}

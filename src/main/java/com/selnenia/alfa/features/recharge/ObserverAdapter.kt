/*
 * Wraps a plain function as a LiveData Observer that forwards every value to it. Equality and
 * hashCode go through the wrapped function, so adapters around equal functions compare equal.
 */
package com.selnenia.alfa.features.recharge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Any?) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun onChanged(value: Any?) {
        function(value)

    }
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode() = function.hashCode()

}

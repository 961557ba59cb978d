/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so two adapters around the same callback are equal, and a new wrapper can match one
 * that is already registered.
 */
package com.selnenia.alfa.features.account

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ManageAccountsLiveDataObserver<T>(val callback: (T) -> Any?) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = callback.hashCode()
}

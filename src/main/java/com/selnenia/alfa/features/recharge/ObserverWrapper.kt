/*
 * Adapts a FragmentCallback into a LiveData Observer, passing each emitted value straight to it.
 */
package com.selnenia.alfa.features.recharge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.alfa.lambdas.FragmentCallback

class ObserverWrapper(private val function: FragmentCallback) : Observer<Any?>,
    FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> {
        return function
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    public override fun equals(other: Any?): Boolean {
        // Equality and hashing follow the wrapped callback, so two wrappers around the same
        // callback compare equal. The other object must be both an Observer and a FunctionAdapter.
        return if(other is Observer<*> && other is
                FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    public override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * Delivers each set value to each observer at most once. Every observer is wrapped in a
 * PendingObserver, which is kept in observers. setValue marks every wrapper pending before
 * dispatch, and a wrapper forwards a value only by clearing its own flag. A re-delivery of the
 * same value to a wrapper therefore finds the flag clear and is dropped. An observer added after a
 * value was set starts with its flag clear, so it never receives that earlier value.
 */
package app.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : MutableLiveData<T>() {

    val observers: MutableList<PendingObserver<T>> = mutableListOf()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        val wrapper = PendingObserver(observer)
        super.observe(owner, wrapper)
        observers += wrapper
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        super.observeForever(wrapper)
        observers += wrapper
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        if (observer is PendingObserver<*>) {
            super.removeObserver(observer)
            observers -= observer as PendingObserver<T>
        } else {
            // a plain observer is removed through the wrapper registered for it
            val wrapper = observers.firstOrNull { it.delegate === observer }
            // An observer that was never registered here has no wrapper, so nothing is removed.
            wrapper?.let {
                super.removeObserver(wrapper)
                observers -= wrapper

            }
        }
    }

    override fun setValue(t: T?) {
        observers.forEach { it.pending.set(true) }
        super.setValue(t)
    }

    class PendingObserver<T>(val delegate: Observer<in T>) : Observer<T> {

        val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            if (pending.compareAndSet(true, false)) {
                delegate.onChanged(t)
            }
        }
    }
}

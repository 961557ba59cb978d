/*
 * Forwards a change to the wrapped observer only when this wrapper swaps the event's pending flag
 * from true to false.
 */
package app.state

import androidx.lifecycle.Observer

class SingleLiveEventObserver<T>(
    private val liveData: SingleLiveEvent<T>,
    private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(t: T) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}

/*
 * Delivers each set value only once, even across several observers. setValue raises the single
 * shared pending flag. Each SingleLiveEventObserver forwards a change only if it is the one that
 * clears that flag, so exactly one observer receives each value.
 */
package app.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : androidx.lifecycle.y_2<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            val log = Jd.a_2.a
            log.g("SingleLiveEvent")
            log.f()
        }
        super.observe(owner, SingleLiveEventObserver(this, observer))

    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}

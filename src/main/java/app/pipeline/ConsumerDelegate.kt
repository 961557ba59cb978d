/*
 * Forwards producer callbacks into the owning ProducerContextConsumer, changing its status,
 * progress and current result only while holding the owner's monitor. Subscriber and listener
 * notifications, and closing of replaced or rejected references, happen after that lock is
 * released.
 */
package app.pipeline

import android.util.Pair
import com.facebook.imagepipeline.producers.BaseConsumer
import com.onesignal.h1_2
import datasource.DataSourceBase
import datasource.Subscriber
import com.facebook.common.references.CloseableReference
import tasks.DeferredTask
import java.util.concurrent.Executor

class ConsumerDelegate(private val owner: ProducerContextConsumer<*>) : BaseConsumer<Any?>() {

    override fun g() {
        synchronized(owner) {
            h1_2.o(owner.isCancelled())
        }
    }

    override fun h(throwable: Throwable) {
        val producerContext = owner.producerContext
        // The listener hears about the failure only when the owner accepts it.
        if (owner.setFailure(throwable, producerContext.f))
            owner.listener.h(producerContext, throwable)
    }

    override fun i(status: Int, newResult: Any?) {
        val producerContext = owner.producerContext
        // The incoming reference is cloned so the owner holds its own copy; the clone is closed
        // below if rejected.
        val result = CloseableReference.cloneOrNull(newResult as CloseableReference<*>?)
        // A final result marks the source as successful
        val isLast = BaseConsumer.e(status)
        val extras = producerContext.f
        var valueToClose: Any? = null
        val accepted = try {
            synchronized(owner) {
                // Results arriving after close or after a final status are rejected.
                if (!owner.closed && owner.status == DataSourceBase.Status.IN_PROGRESS) {
                    if (isLast) {
                        owner.status = DataSourceBase.Status.SUCCESS
                        owner.progress = 1.0f
                    }
                    val previous = owner.currentResult
                    // Replacing the current result closes the previous one; the same reference,
                    // such as null twice, closes nothing.
                    if (previous !== result) {
                        owner.currentResult = result
                        valueToClose = previous
                    }
                    true
                } else {
                    valueToClose = result
                    false
                }
            }
        } finally {
            if (valueToClose != null)
                owner.disposeResult(valueToClose)
        }
        if (accepted)
            owner.notifySubscribers()
        if (accepted && isLast)
            owner.listener.b(owner.producerContext)
    }

    override fun j(progress: Float) {
        var changed = false
        synchronized(owner) {
            // Progress may only hold or rise: at 0.4, an update of 0.3 is dropped while 0.4 or 0.5
            // is kept.
            if (!owner.closed && owner.status == DataSourceBase.Status.IN_PROGRESS && !(progress < owner.progress)) {
                owner.progress = progress
                changed = true
            }
        }
        if (changed) {
            // Notify each subscriber on its own executor
            for (item in owner.subscribers) {
                val pair = item as Pair<*, *>
                val subscriber = pair.first as Subscriber
                (pair.second as Executor).execute(DeferredTask(owner, 3, subscriber))
            }
        }
    }
}

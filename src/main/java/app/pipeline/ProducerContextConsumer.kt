/*
 * Data source whose construction immediately starts production: the init block notifies the
 * listener, then hands the producer a ConsumerDelegate wrapping this instance. Results are
 * closeable references, cloned on read and closed on disposal.
 */
package app.pipeline

import com.facebook.imagepipeline.producers.O_2
import com.facebook.imagepipeline.producers.Y_2
import com.facebook.imagepipeline.producers.z_2
import datasource.DataSourceBase
import com.facebook.common.references.CloseableReference
import tracing.Systrace

class ProducerContextConsumer<T>(
    producer: O_2,
    val producerContext: Y_2,
    val listener: z_2,
) : DataSourceBase() {

    override fun close(): Boolean {

        if (!super.close())
            return false
        // Only an unfinished source notifies the listener and the producer context on close.
        if (!isFinished()) {
            listener.g(producerContext)
            producerContext.j()
        }
        return true
    }

    override fun getResult(): Any? {
        // Callers get their own clone and must close it.
        return CloseableReference.cloneOrNull(super.getResult() as CloseableReference<*>?)
    }

    override fun disposeResult(result: Any?) {
        CloseableReference.closeSafely(result as CloseableReference<*>?)
    }

    init {

        Systrace.isTracing()
        val ctx = producerContext.f
        Systrace.isTracing()
        listener.j(producerContext)
        Systrace.isTracing()
        producer.a(ConsumerDelegate(this), producerContext)
    }
}

/*
 * Pairs a consumer with a result so that, when run (typically from a handler's queue), the
 * consumer receives that result on the running thread.
 */
package R;

public final class CallbackDelivery implements Runnable {
    public final ResultConsumer consumer;
    public final Object result;

    public CallbackDelivery(ResultConsumer consumer, Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public final void run() {
        consumer.accept(result);
    }
}

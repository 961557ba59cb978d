/*
 * Runs the callable on whatever thread executes this task, then posts a CallbackDelivery to the
 * handler so the consumer gets the value on the handler's thread. If the call throws, the consumer
 * gets null. The handler, consumer and callable fields must all be set before run is called.
 */
package R;

import android.os.Handler;

public final class CallbackTask<TResult> implements Runnable {
    public Handler handler;
    public ResultConsumer consumer;
    public ResultCallable callable;

    @Override
    public final void run() {
        Object data = null;

        try {
            data = this.callable.call();
        } catch (Exception e) {
            // A failed call is delivered as null.
        }

        CallbackDelivery delivery = new CallbackDelivery(this.consumer, data);
        this.handler.post(delivery);
    }
}

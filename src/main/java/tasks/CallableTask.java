/*
 * Runs a Callable and settles its TaskCompletionSource: the value returned by call() becomes the
 * result, and any Exception it throws becomes the failure.
 */
package tasks;

import java.util.concurrent.Callable;

import taskapi.TaskCompletionSource;

public final class CallableTask implements Runnable {

    public final TaskCompletionSource completionSource;
    public final Callable callable;

    public CallableTask(TaskCompletionSource completionSource, Callable callable) {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        TaskCompletionSource source = this.completionSource;
        try {
            // Only Exception is caught, so an Error thrown by call() leaves run() and the source
            // stays unsettled.
            source.setResult(callable.call());
        } catch (java.lang.Exception e) {
            source.setException(e);
        }
    }
}

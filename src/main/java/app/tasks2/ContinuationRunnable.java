/*
 * Runs one continuation against a task and settles the Task held by the PayloadAdapter from the
 * outcome. A normal return sets a null result, a CancellationException cancels it, and any other
 * exception goes to setException. An IllegalStateException from a failed trySetResult is also
 * caught and passed to setException.
 */
package app.tasks2;

import app.notification.PayloadAdapter;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final PayloadAdapter source;
    public final Continuation continuation;
    public final Task task;

    public ContinuationRunnable(PayloadAdapter source, Continuation continuation, Task task) {
        this.source = source;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task1 = (Task)source.target;
        try {
            this.continuation.continueWith(this.task);
            if (!task1.trySetResult(null)) {
                throw new IllegalStateException("Cannot set the result of a completed task.");
            }
        } catch (CancellationException unused) {
            if (!task1.trySetCancelled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } catch (Exception e) {
            source.setException(e);
        }
    }
}

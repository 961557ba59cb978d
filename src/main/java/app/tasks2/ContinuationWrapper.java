/*
 * Continuation that passes the real continuation to an ImmediateExecutor, wrapped in a
 * ContinuationRunnable with the same PayloadAdapter. If execute throws, the exception is wrapped
 * in an ExecutorException and handed to the adapter's setException, so the dependent task still
 * gets an outcome.
 */
package app.tasks2;

import app.notification.PayloadAdapter;
import bolts.ExecutorException;

public final class ContinuationWrapper implements Continuation<Object, Void> {
    public final PayloadAdapter taskSource;
    public final Continuation continuation;
    public final TaskExecutors.ImmediateExecutor executor;

    public ContinuationWrapper(PayloadAdapter taskSource, Continuation continuation, TaskExecutors.ImmediateExecutor executor) {
        this.taskSource = taskSource;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public final void continueWith(Task task) throws Exception {
        try {
            this.executor.execute(new ContinuationRunnable(this.taskSource, this.continuation, task));

        } catch (Exception e) {
            taskSource.setException(new ExecutorException(e));
        }
    }
}

/*
 * Forwards a finished task to an OnSuccessListener only when it succeeded, by posting an
 * IndexedRunnable built from this callback, index 1 and the task onto the executor.
 */
package tasks;

import app.coroutines.IndexedRunnable;

import java.util.concurrent.Executor;

import taskapi.OnSuccessListener;
import taskapi.TaskCallback;

public final class SuccessCallback<TResult> implements TaskCallback<TResult> {
    public final Executor executor;
    public final OnSuccessListener<TResult> listener;
    public final Object lock = new Object();

    public SuccessCallback(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(TaskImpl<TResult> task) {
        // isSuccessful already requires !cancelled, so the second test changes nothing: only tasks
        // completed with a result reach the executor.
        if (task.isSuccessful() && !task.cancelled) {
            executor.execute(new IndexedRunnable(this, 1, task));
        }
    }
}

/*
 * Adapts an OnCompleteListener to the task callback interface: on completion it hands a type-0
 * DispatchRunnable to the executor, and that runnable calls the listener while holding this
 * object's lock.
 */
package tasks;

import java.util.concurrent.Executor;

import taskapi.OnCompleteListener;
import taskapi.TaskCallback;

public final class CompleteCallback<TResult> implements TaskCallback<TResult> {
    public final Executor executor;
    public final OnCompleteListener<TResult> listener;
    public final Object lock = new Object();

    public CompleteCallback(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(TaskImpl<TResult> task) {
        // Type 0 selects the branch that calls listener.onComplete, with this callback as object0
        // and the task as object1.
        DispatchRunnable runnable = new DispatchRunnable( this,0, task);
        executor.execute(runnable);
    }
}

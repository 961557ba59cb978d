/*
 * Forwards a finished task to an OnFailureListener only when it ended without success and was not
 * cancelled, by posting a RechargeActionCallback built from kind 1, this callback and the task
 * onto the executor.
 */
package tasks;

import callbacks.RechargeActionCallback;

import java.util.concurrent.Executor;

import taskapi.OnFailureListener;
import taskapi.TaskCallback;

public final class FailureCallback<TResult> implements TaskCallback<TResult> {
    public final Executor executor;
    public final OnFailureListener listener;
    public final Object lock = new Object();

    public FailureCallback(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(TaskImpl<TResult> task) {
        // A cancelled task is also unsuccessful, so the cancelled check keeps cancellations away
        // from failure listeners.
        if (!task.isSuccessful() && !task.cancelled) {
            executor.execute(new RechargeActionCallback(1,this, task, false));
        }
    }
}

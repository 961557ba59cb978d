/*
 * Chains a continuation onto a finished task and copies the outcome of the task it returns into
 * the target task. When the source completes, the continuation maps it to a second Task. A throw
 * or a null return fails the target at once. Otherwise a listener on the main-thread executor
 * copies the second task's result, cancellation or exception into the target.
 */
package tasks;

import taskapi.Continuation;
import taskapi.DefaultExecutors;
import taskapi.OnCompleteListener;
import taskapi.Task;

public final class ContinueWithCallback implements OnCompleteListener<Object> {
    public final Continuation continuation;
    public final TaskImpl task;

    public ContinueWithCallback(Continuation continuation, TaskImpl task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(Task<Object> source) {
        Task apply;
        try {
            apply = continuation.apply((TaskImpl) source);
        } catch (Exception e) {
            task.setException(e);
            return;
        }
        if (apply == null) {
            task.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        ((TaskImpl) apply).addOnCompleteListenerOn(DefaultExecutors.instance.mainThread, new OnCompleteListener<Object>(){

            @Override
            public final void onComplete(Task<Object> completed) {
                if (completed.isSuccessful()) {
                    ContinueWithCallback.this.task.setResult(completed.getResult());
                } else if (((TaskImpl)completed).cancelled) {
                    ContinueWithCallback.this.task.setCanceled();
                } else {
                    ContinueWithCallback.this.task.setException(completed.getException());
                }
            }
        });
    }
}

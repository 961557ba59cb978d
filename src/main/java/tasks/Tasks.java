/*
 * Static helpers around the task classes. submit runs a Callable on an executor and returns the
 * task its completion source settles. awaitResult reads a finished task's value or raises
 * ExecutionException. BlockingListener counts a one-shot latch down on success or on failure, so a
 * thread can wait for either.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCompletionSource;

public final class Tasks {

    public static TaskImpl submit(final Callable callable, final Executor executor) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        try {
            Runnable task = new CallableTask(source, callable);
            executor.execute(task);
        } catch (Exception e) {
            source.setException(e);

        }
        return source.task;
    }

    public static final class BlockingListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener
    {
        /**
         * With a count of one, the first success or failure releases every waiter.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(final java.lang.Exception exception) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(final TResult tresult) {
            this.latch.countDown();
        }
    }
    public static Object awaitResult(Task task) throws ExecutionException {
        // Does not wait: an incomplete or cancelled task is not successful, so it reaches the
        // throw with a null cause.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }
}

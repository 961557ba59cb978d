/*
 * Holds a one-shot result for asynchronous work: a task completes once, by result, error or
 * cancellation. Each completion path runs under lock, wakes waiters with notifyAll, and then runs
 * the registered continuations. call hands a Callable to an executor through a PayloadAdapter and
 * returns the adapter's task, turning a failure in execute into an ExecutorException error. The
 * static block builds the already completed TRUE_TASK and FALSE_TASK.
 */
package app.tasks2;

import app.notification.PayloadAdapter;
import bolts.ExecutorException;
import runnables.CallableRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task<TResult> {
    public boolean cancelled;
    public boolean completed;

    public TResult result;
    public Exception error;
    public final Object lock = new Object();
    public ArrayList<Continuation<TResult, Void>> continuations = new ArrayList<>();

    public static final ExecutorService BACKGROUND_EXECUTOR = TaskExecutors.INSTANCE.background;
    public static final TaskExecutors.ImmediateExecutor IMMEDIATE_EXECUTOR = TaskExecutors.INSTANCE.mainExecutor;

    public static final Task<Boolean> TRUE_TASK;

    public static final Task<Boolean> FALSE_TASK;

    static {
        PlatformExecutors.PlatformExecutor platformExecutor = PlatformExecutors.INSTANCE.executor;
        new Task<>(null);
        TRUE_TASK = new Task<>(Boolean.TRUE);
        FALSE_TASK = new Task<>(Boolean.FALSE);
        new Task<>(0);
    }

    public Task() {
    }

    /**
     * Completes the task at construction with the given value, so it is born completed; TRUE_TASK
     * and FALSE_TASK are made this way.
     */
    public Task(Boolean value) {

        trySetResult((TResult) value);
    }

    /**
     * The int argument is not read; this constructor produces a task that is already cancelled.
     */
    public Task(int value) {

        trySetCancelled();
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable, Executor executor) {
        PayloadAdapter wrapper = new PayloadAdapter(8);
        try {
            executor.execute(new CallableRunnable(wrapper, 2, callable));
        } catch (Exception e) {
            wrapper.setException(new ExecutorException(e));
        }
        return (Task) wrapper.target;
    }

    public static <TResult> Task<TResult> forError(Exception exception) {
        Task<TResult> task = new Task<>();
        synchronized (task.lock) {
            // A task created just above cannot be completed yet, so this branch is taken, and the
            // throw after the block is reached only if it were not.
            if (!task.completed) {
                task.completed = true;
                task.error = exception;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public Exception getError() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.error;
        }
        return exc;
    }

    public TResult getResult() {
        TResult res;
        synchronized (this.lock) {
            res = this.result;
        }
        return res;
    }

    public boolean isCompleted() {
        boolean tmp;
        synchronized (this.lock) {
            tmp = this.completed;
        }
        return tmp;
    }

    public boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            // getError locks the same monitor again; Java monitors are reentrant, so the nested
            // lock does not block.
            z = getError() != null;
        }
        return z;
    }

    /**
     * Called by each completion path while the lock is held. A checked exception from a
     * continuation is wrapped in a RuntimeException and stops the loop, so the list is left
     * non-null; only after a full pass is it set to null.
     */
    public void runContinuations() {
        synchronized (this.lock) {
            Iterator<Continuation<TResult, Void>> it = this.continuations.iterator();
            while (it.hasNext()) {
                Continuation<TResult, Void> next = it.next();
                try {
                    next.continueWith(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

}

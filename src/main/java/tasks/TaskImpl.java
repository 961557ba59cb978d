/*
 * Implements a one-shot task whose outcome is a result, an exception or cancellation, with every
 * state field guarded by one lock. Each added listener is wrapped in a completion, success or
 * failure callback. Callbacks added before completion are queued, and those added later run at
 * once. The first call to setResult, setException or setCanceled wins: it marks completion, wakes
 * threads waiting on the lock, runs the queued callbacks while still holding the lock, and then
 * drops the list.
 */
package tasks;

import com.huawei.hms.common.ApiException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import taskapi.DefaultExecutors;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCallback;

public final class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Guards every state field and the listener list, and serves as the monitor for waiters, since
     * the setters call notifyAll on it.
     */
    public final Object lock = new Object();
    /**
     * Holds pending callbacks until completion and is set to null afterwards, so nothing may be
     * added once the task is complete.
     */
    public ArrayList listeners = new ArrayList();

    public boolean completed;
    /**
     * Volatile because callbacks read it directly, outside the lock.
     */
    public volatile boolean cancelled;
    public TResult result;

    public Exception exception;

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Listeners added without an executor run on the default main-thread executor.
        addOnCompleteListenerOn(DefaultExecutors.instance.mainThread, listener);
        return this;
    }

    @Override
    public final void addOnCompleteListenerOn(Executor executor, OnCompleteListener<TResult> listener) {
        addListener(new CompleteCallback(executor, listener));
    }

    @Override
    public final TaskImpl addOnFailureListener(OnFailureListener listener) {
        addListener(new FailureCallback(DefaultExecutors.instance.mainThread, listener));
        return this;
    }

    @Override
    public final TaskImpl addOnSuccessListener(OnSuccessListener listener) {
        addOnSuccessListenerOn(DefaultExecutors.instance.mainThread, listener);
        return this;
    }

    @Override
    public final TaskImpl addOnSuccessListenerOn(Executor executor, OnSuccessListener listener) {
        addListener(new SuccessCallback(executor, listener));
        return this;
    }

    public final TaskImpl addOnFailureListenerOn(Executor executor, OnFailureListener listener) {
        addListener(new FailureCallback(executor, listener));
        return this;
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (lock) {
            // A failed task throws instead of returning; a cancelled task returns the result
            // field, which setCanceled leaves null.
            if (this.exception != null)
                throw new RuntimeException(exception);
            tResult = this.result;
        }
        return tResult;
    }

    @Override
    public final Object getResultOrThrow() throws Throwable {
        Object obj;
        synchronized (lock) {
            Class apiExceptionClass = ApiException.class;
            // An ApiException is rethrown as it is so callers can inspect it; any other exception
            // is wrapped in a RuntimeException.
            if (apiExceptionClass.isInstance(exception))
                throw (Throwable)apiExceptionClass.cast(exception);

            if (exception != null)
                throw new RuntimeException(exception);
            obj = result;
        }
        return obj;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        boolean successful;
        synchronized (lock) {
            // A cancelled or failed task is complete but not successful; an incomplete task is
            // neither.
            successful = completed && !cancelled && exception == null;
        }
        return successful;
    }

    public final void addListener(TaskCallback callback) {
        boolean complete;

        // The check and the add share one lock with the setters, so a callback cannot be queued
        // after notifyListeners has cleared the list.
        synchronized (lock) {
            complete = isComplete();
            if (!complete) {
                listeners.add(callback);
            }
        }
        // For a task that is already complete, the callback runs on the caller's thread outside
        // the lock; the callback's executor still decides where the listener runs.
        if (complete) {
            callback.onComplete(this);
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                TaskCallback callback = (TaskCallback)iterator.next();
                try {

                    // Callbacks run with the lock held. A checked exception is wrapped in a
                    // RuntimeException, and either kind stops the loop and propagates out of the
                    // setter that completed the task.
                    callback.onComplete(this);
                }
                catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Later registrations see completed set and take the immediate path in addListener, so
            // this list is never read again.
            listeners = null;
        }
    }

    public final void setCanceled() {
        synchronized (lock) {
            // Only the first completion counts; later calls to setResult, setException or
            // setCanceled are ignored.
            if (completed) {
                return;
            }
            completed = true;
            cancelled = true;
            // Waiters on the lock wake only once the setter releases it, after the listeners have
            // been notified.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            // A null exception would mark the task successful with a null result, since
            // isSuccessful only checks exception == null.
            this.exception = exception;
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }
}

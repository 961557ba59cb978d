/*
 * Callback that receives a Task and may throw any exception.
 */
package app.tasks2;

public interface Continuation<TTaskResult, TContinuationResult> {
    void continueWith(Task task) throws Exception;
}

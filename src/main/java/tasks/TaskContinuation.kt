package tasks

import taskapi.Task

/** Runs when a task completes and turns that task into the next result. */
fun interface TaskContinuation<T, R> {
    fun then(task: Task<T>): R
}

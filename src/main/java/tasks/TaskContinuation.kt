package tasks

/** Runs when a task completes and turns that task into the next result (play-services-tasks' Continuation). */
typealias TaskContinuation<T, R> = com.google.android.gms.tasks.Continuation<T, R>

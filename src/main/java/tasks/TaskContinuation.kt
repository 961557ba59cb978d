package tasks

/** Google Play services' Continuation: runs when a task completes and turns that task into the next result. */
typealias TaskContinuation<T, R> = com.google.android.gms.tasks.Continuation<T, R>

package tasks

/** Google Play services' Task (play-services-tasks). */
typealias TaskResult<T> = com.google.android.gms.tasks.Task<T>

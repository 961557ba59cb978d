package app.tasks

/** Google Play services' Task, of any result. */
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>

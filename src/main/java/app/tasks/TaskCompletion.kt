package app.tasks

/** Google Play services' TaskCompletionSource, of any result. */
typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>

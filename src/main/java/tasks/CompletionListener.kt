package tasks

/** Google Play services' OnCompleteListener. */
typealias CompletionListener<T> = com.google.android.gms.tasks.OnCompleteListener<T>

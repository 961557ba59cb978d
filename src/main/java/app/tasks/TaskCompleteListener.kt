package app.tasks

/** Google Play services' OnCompleteListener, of any result. */
typealias TaskCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

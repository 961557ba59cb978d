package tasks

/** Google Play services' OnFailureListener. */
typealias TaskFailureListener = com.google.android.gms.tasks.OnFailureListener

package taskapi

/** Google Play services' Task (play-services-tasks). */
typealias Task<T> = com.google.android.gms.tasks.Task<T>

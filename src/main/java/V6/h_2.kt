package V6

/** com.google.android.gms.tasks.Task (play-services-tasks), of any result. */
typealias h_2 = com.google.android.gms.tasks.Task<*>

package V6

/** com.google.android.gms.tasks.OnSuccessListener, of any result. */
typealias f_2 = com.google.android.gms.tasks.OnSuccessListener<Any?>

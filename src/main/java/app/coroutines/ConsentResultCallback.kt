package app.coroutines

/** The continuation a platform outcome callback resumes. */
typealias ConsentResultCallback<T> = kotlin.coroutines.Continuation<T>

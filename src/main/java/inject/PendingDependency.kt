package inject

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/** Firebase's inject Deferred (firebase-components); ReadyHandler is its DeferredHandler, onReady is handle. */
object PendingDependency {
    interface ReadyHandler<T> : Deferred.DeferredHandler<T> {
        fun onReady(provider: DependencyProvider<T>)

        override fun handle(provider: Provider<T>) = onReady(provider)
    }
}

package f8

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/** com.google.firebase.inject.Deferred (firebase-components); a_3 is its DeferredHandler, f is handle. */
object a_2 {
    interface a_3 : Deferred.DeferredHandler<Any?> {
        fun f(p0: b_2)

        override fun handle(provider: Provider<Any?>) = f(provider)
    }
}

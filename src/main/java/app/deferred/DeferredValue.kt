package app.deferred

import com.google.firebase.inject.Deferred

/** Firebase's inject Deferred (firebase-components); Handler is its DeferredHandler, of any value. */
object DeferredValue {
    interface Handler : Deferred.DeferredHandler<Any?>
}

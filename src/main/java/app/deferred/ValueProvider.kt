package app.deferred

/** Firebase's inject Provider (firebase-components), of any value. */
typealias ValueProvider = com.google.firebase.inject.Provider<Any?>

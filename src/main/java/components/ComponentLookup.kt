package components

/** Firebase components' ComponentContainer (firebase-components). */
typealias ComponentLookup = com.google.firebase.components.ComponentContainer

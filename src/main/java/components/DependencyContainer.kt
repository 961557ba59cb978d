package components

/** Firebase components' ComponentContainer (firebase-components). */
typealias DependencyContainer = com.google.firebase.components.ComponentContainer

package components

/** Firebase components' ComponentFactory (firebase-components). */
typealias InstanceFactory<T> = com.google.firebase.components.ComponentFactory<T>

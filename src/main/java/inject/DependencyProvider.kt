package inject

/** Firebase's inject Provider (firebase-components). */
typealias DependencyProvider<T> = com.google.firebase.inject.Provider<T>

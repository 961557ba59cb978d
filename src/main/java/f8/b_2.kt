package f8

/** com.google.firebase.inject.Provider (firebase-components). */
typealias b_2 = com.google.firebase.inject.Provider<*>

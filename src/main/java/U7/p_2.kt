package U7

/** com.google.firebase.components.ComponentContainer (firebase-components). */
typealias p_2 = com.google.firebase.components.ComponentContainer

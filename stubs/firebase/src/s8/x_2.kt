// Stands for Firebase Sessions' SessionEvent (short name s8.x_2; Firebase Sessions is not on Maven
// Central): one session event, its type and the session's fields.
package s8

class x_2(val eventType: String, val sessionData: Map<String, Any?>)

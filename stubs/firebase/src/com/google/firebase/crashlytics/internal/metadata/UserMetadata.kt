// Stand-in for Firebase Crashlytics' UserMetadata (firebase-crashlytics; Maven Central does not serve it):
// the user id and rollouts of a session, kept in memory as the store the steps a and b write to.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    var userId: String? = null
    var storedUserId: String? = null
    var storedRollouts: List<*> = emptyList<Any>()

    companion object {
        /** Writes the user id to the store. */
        @JvmStatic
        fun a(metadata: UserMetadata) {
            metadata.storedUserId = metadata.userId
        }

        /** Writes the rollouts state to the store. */
        @JvmStatic
        fun b(metadata: UserMetadata?, rollouts: List<*>?) {
            metadata!!.storedRollouts = rollouts.orEmpty()
        }
    }
}

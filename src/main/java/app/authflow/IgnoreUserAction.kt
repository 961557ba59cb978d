package app.authflow

import app.model.User

/**
 * A (User) -> Unit function that does nothing.
 */
object IgnoreUserAction : (User) -> Unit {
    /**
     * The empty body lets one shared instance serve wherever a (User) -> Unit is needed.
     */
    override fun invoke(user: User) {
        // NO-OP
    }

}

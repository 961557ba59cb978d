/*
 * Clears the session user's phone-verified flag, saves that user back and marks the owner as
 * refreshing.
 */
package app.alfa.bindings

internal class ClearFlagUpdater(val owner: ProfileRepository) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val session = owner.session
        val user = session.getUser2()
        user?.isPhoneVerified = false
        session.setUser(user)
        owner.refreshing = true
    }
}

/*
 * Runs one of two actions on a ProfileRepository, chosen by kind: kind 0 returns a Boolean based
 * on the cached details and profile, and any other kind resets the crypto and cache state to the
 * local encryptor and returns Unit.
 */
package app.alfa.bindings

import java.util.concurrent.Callable

class SessionCallable(
    private val kind: Int,
    private val session: ProfileRepository
) : Callable<Any> {
    override fun call(): Any = when (kind) {
        0 -> {
            // Without cached details for the current language the result is always true
            if (session.getCachedDetails() != null &&
                session.session.getSessionKey() == session.getCachedLanguageTag()
            ) {
                // This is true only for Postpaid details, and only if a cached profile, when one
                // exists, has lineType 3; for example, Postpaid details with no cached profile
                // give true.
                session.getCachedDetails()?.type == "Postpaid" &&
                    (if (session.getCachedProfile() != null) session.getCachedProfile()?.lineType == 3 else true)
            } else {
                true
            }
        }
        else -> {
            // Sets all three encryptor slots to the local encryptor, then clears the secondary
            // slot, the refreshing flag and the cached profile JSON.
            session.detailsCrypto.encryptor = session.localEncryptor
            session.profileCache.primary = session.localEncryptor
            session.profileCrypto.encryptor = session.localEncryptor
            session.profileCache.secondary = null
            session.refreshing = false
            session.cachedProfileJson = null
            Unit
        }
    }
}

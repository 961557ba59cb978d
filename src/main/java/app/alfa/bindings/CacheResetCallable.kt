/*
 * A Callable that, when run, sets the profile crypto's encryptor to the repository's local
 * encryptor.
 */
package app.alfa.bindings

import java.util.concurrent.Callable

class CacheResetCallable(private val session: ProfileRepository) : Callable<Unit> {
    override fun call() { session.profileCrypto.encryptor = session.localEncryptor }
}

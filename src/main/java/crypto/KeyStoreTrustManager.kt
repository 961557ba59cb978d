/*
 * Builds one platform X509 trust manager from the given key store at construction and forwards
 * every check and issuer query to it.
 */
package crypto

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Trusts exactly the certificates held in [keyStore], through the platform's X509 trust manager. */
class KeyStoreTrustManager(keyStore: KeyStore) : X509TrustManager {

    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(keyStore)
            // Throws NoSuchElementException when the factory yields no X509 manager, so
            // construction fails instead of leaving delegate unset.
            trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) =
        delegate.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) =
        delegate.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}

/*
 * Holds two lists of bundled raw certificate resources and uses them to configure an
 * OkHttpClient.Builder through companion helpers. The first list's certificates are pinned to the
 * WSI and mobile API hosts whenever those hosts use HTTPS. The second list is loaded into a key
 * store that backs a custom TLS socket factory. A separate helper places a function-based
 * interceptor near the end of the builder's application interceptors. installTrustedCertificates
 * reads ApiUrls, so the local-backend property must already be set when it runs.
 */
package app.network

import android.app.Application
import com.selnenia.alfa.R
import crypto.KeyStoreTrustManager
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext

class SslConfigurator {

    val primaryCertificateResIds = listOf(
        R.raw.cert1,
        R.raw.cert2,
        R.raw.cer3,
        R.raw.cer4,
        R.raw.cer5,
        R.raw.cer6,
        R.raw.cer7,
        R.raw.cer8,
    )

    /**
     * The same eight resources in a different order; the order only decides which ca alias each
     * certificate gets in the key store.
     */
    val secondaryCertificateResIds = listOf(
        R.raw.cert1,
        R.raw.cer5,
        R.raw.cert2,
        R.raw.cer6,
        R.raw.cer3,
        R.raw.cer7,
        R.raw.cer4,
        R.raw.cer8,
    )

    companion object {
        fun installTrustedCertificates(
            builder: OkHttpClient.Builder,
            application: Application,
            primaryCertificateResIds: List<Int>,
            secondaryCertificateResIds: List<Int>
        ) {
            val factory = CertificateFactory.getInstance("X.509")
            val resources = application.resources
            val primaryCerts = primaryCertificateResIds.map {
                resources.openRawResource(it).use {
                    // Each resource is parsed as one certificate. A malformed file throws here,
                    // outside the try below, so the exception reaches the caller before any pinner
                    // is set.
                    factory.generateCertificate(it)
                }
            }.map {
                // CertificatePinner.pin turns each certificate into a sha256 hash of its public
                // key, the form that Builder.add expects.
                CertificatePinner.pin(it)
            }

            // Pins are only registered for hosts that are reached over HTTPS
            val primaryCertPinnerBuilder = CertificatePinner.Builder()
            if (ApiUrls.wsiBaseUrl.startsWith("https")) primaryCertPinnerBuilder.add(ApiUrls.wsiBaseUrl.substringAfter("://").substringBefore("/"), *primaryCerts.toTypedArray())
            if (ApiUrls.mobileApiUrl.startsWith("https")) primaryCertPinnerBuilder.add(ApiUrls.mobileApiUrl.substringAfter("://").substringBefore("/"), *primaryCerts.toTypedArray())

            val newCertificatePinner = primaryCertPinnerBuilder.build()

            // This replaces any pinner set on the builder earlier; with neither host on HTTPS the
            // pinner is empty.
            builder.certificatePinner(newCertificatePinner)

            try {
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // Loading with null creates an empty store, which is then filled with the bundled
                // certificates.
                keyStore.load(null, null)
                secondaryCertificateResIds.forEachIndexed { index, resId ->
                    resources.openRawResource(resId).use {
                        // Aliases follow list position: ca0, ca1, and so on.
                        keyStore.setCertificateEntry("ca$index", factory.generateCertificate(it))
                    }
                }
                val trustManager = KeyStoreTrustManager(keyStore)
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(trustManager), null)
                // OkHttp is given the same trust manager that initialized the context, so both
                // agree on which chains are trusted.
                builder.sslSocketFactory(sslContext.socketFactory, trustManager)
            } catch (e: Exception) {
                // The client keeps its previous socket factory when the certificates cannot be loaded
            }
        }

        fun addCertificateInterceptor(
            builder: OkHttpClient.Builder,
            function: (Interceptor.Chain) -> Response
        ) {
            // With at least one interceptor present, the adapter goes in before the current last
            // one, e.g. [A, B] becomes [A, adapter, B]; with none, it is simply appended.
            builder.interceptors().lastIndex.takeIf { it != -1 }?.let { index ->
                builder.interceptors().add(
                    index,
                    InterceptorAdapter(function)
                )
            } ?: builder.addInterceptor(
                InterceptorAdapter(function)
            )
        }
    }
}

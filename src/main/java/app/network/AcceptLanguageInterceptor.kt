/*
 * Puts the app language from the settings store into an Accept-Language header on each request, as
 * a function that InterceptorAdapter can wrap.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import repository.SettingsStore

internal class AcceptLanguageInterceptor(
    private val languageSource: SettingsStore
) : (Interceptor.Chain) -> Response {
    override fun invoke(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces any existing Accept-Language value rather than adding a second one.
        request.header("Accept-Language", languageSource.getAppLanguage())
        return chain.proceed(request.build())
    }
}

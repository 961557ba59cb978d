/*
 * Puts the settings store's app language into a Language header on each request, as an interceptor
 * function.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import repository.SettingsStore

internal class LanguageInterceptor(
    private val languageSource: SettingsStore
) : (Interceptor.Chain) -> Response {
    override fun invoke(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The language is read on every call rather than cached, so a change applies to the next
        // request.
        request.header("Language", languageSource.getAppLanguage())
        return chain.proceed(request.build())
    }
}

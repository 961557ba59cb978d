/*
 * Sets a custom Language header, distinct from Accept-Language, to the settings store's app
 * language, in function form for InterceptorAdapter.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import repository.SettingsStore

internal class LanguageHeaderInterceptor(
    private val languageSource: SettingsStore
) : (Interceptor.Chain) -> Response {
    override fun invoke(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header("Language", languageSource.getAppLanguage())
        return chain.proceed(request.build())
    }
}

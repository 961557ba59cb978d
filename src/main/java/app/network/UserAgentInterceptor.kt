/*
 * Sets User-Agent on every request to the http.agent system property, or to an empty value when
 * that property is unset.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val httpAgent = System.getProperty("http.agent")
        request.header("User-Agent", httpAgent.orEmpty())
        return chain.proceed(request.build())
    }
}

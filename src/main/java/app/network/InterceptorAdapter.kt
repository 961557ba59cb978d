/*
 * Wraps a (Chain) -> Response function as an OkHttp Interceptor, delegating every intercept call
 * to it.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

internal class InterceptorAdapter(
    private val function: (Interceptor.Chain) -> Response
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return function.invoke(chain)
    }
}

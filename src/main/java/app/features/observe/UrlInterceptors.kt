/*
 * Ordered predicate-handler pairs plus an optional fallback, read by FragmentWebViewClient in mode
 * 0.
 */
package app.features.observe

class UrlInterceptors {
    val interceptors = mutableListOf<Pair<(String?) -> Boolean, (String?) -> Unit?>>()
    var fallbackHandler: DefaultUrlHandler? = null
}

package localization

import app.dto.ServiceMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import network.CmsApiService
import tb.d_2

/**
 * Reads the CMS localizations (alias -> message) and keeps them in [LocalizationRepository], so
 * only the first call goes to the server. The use cases take the RxJava 2 forms (fetch, localize);
 * the fragments take the RxJava 3 forms (getLocalizedString, getLocalizedStrings).
 */
class LocalizationsFetcher(private val api: CmsApiService) {

    /** The whole map, loaded once and stored in the repository. */
    fun fetch(repository: LocalizationRepository): d_2<Map<String, String>> {
        val cached = repository.translations
        if (cached != null) return d_2.just(cached)
        return d_2(api.localizations().map { messages: List<ServiceMessage> ->
            val map = messages
                .filter { it.alias != null && it.message != null }
                .associate { it.alias!! to it.message!! }
            repository.translations = map
            map
        })
    }

    /** The text under [key], or [defaultValue] when the key is absent. */
    fun localize(key: String?, defaultValue: String): d_2<String> =
        d_2(fetch(LocalizationRepository).map { it[key] ?: defaultValue })

    /** One text per (key, default) pair, in the pairs' order. */
    fun localize(vararg keys: Pair<String, String>): d_2<List<String>> =
        d_2(fetch(LocalizationRepository).map { map -> keys.map { (key, default) -> map[key] ?: default } })

    fun getLocalizedString(key: String?, defaultValue: String): io.reactivex.rxjava3.core.Observable<String> =
        io.reactivex.rxjava3.core.Observable.fromPublisher(localize(key, defaultValue).toFlowable(BackpressureStrategy.LATEST))

    fun getLocalizedStrings(vararg keys: Pair<String, String>): io.reactivex.rxjava3.core.Observable<List<String>> =
        io.reactivex.rxjava3.core.Observable.fromPublisher(localize(*keys).toFlowable(BackpressureStrategy.LATEST))
}

/*
 * Fakes ContentApiService with a dynamic proxy that counts localizations calls and returns two
 * messages, one with a null text. The test then checks the lookups and that the API ran only once.
 */
package localization

import app.dto.ServiceMessage
import app.network.ContentApiService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import tb.d_2

/** CMS texts are loaded once, looked up by alias, and a missing alias gives the caller's default. */
class LocalizationsFetcherTest {
    private var calls = 0
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentApiService::class.java)) { _, method, _ ->
        check(method.name == "localizations")
        calls++
        d_2.just(listOf(ServiceMessage("t", "pay_title", "pay", "Pay"), ServiceMessage("t", "broken", "pay", null)))
    } as ContentApiService

    @Test
    fun textsComeFromTheCmsOnceWithDefaultsForMissingKeys() {
        // Clears the shared cache so that texts from an earlier test cannot skip the API call and
        // leave calls at 0.
        LocalizationRepository.translations = null
        val fetcher = LocalizationsFetcher(api)
        assertEquals("Pay", fetcher.localize("pay_title", "x").blockingFirst())
        // "broken" has a null text, so it falls back to its default just like the missing "none".
        assertEquals(listOf("Pay", "-", "?"), fetcher.getLocalizedStrings("pay_title" to "-", "broken" to "-", "none" to "?").blockingFirst())
        assertEquals(1, calls)
    }
}

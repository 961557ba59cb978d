/*
 * Callable that, when invoked, reads one section's string from SettingsCache's map and wraps it in
 * a ValueHolder, null included.
 */
package app.alfa.bindings

import app.data.mapping.ValueHolder
import java.util.concurrent.Callable

internal class SectionCacheCallable(
    private val cache: SettingsCache,
    private val section: String,
) : Callable<ValueHolder<String?>> {
    override fun call(): ValueHolder<String?> {
        val cachedValue = cache.cache?.get(section)
        return ValueHolder(cachedValue)
    }
}

/*
 * Serves alias values per section from an in-memory map filled through the images API.
 * getAliasFlow builds a SectionCacheCallable for the section. When the map is already filled, it
 * returns the source built from that callable directly. Otherwise it returns getAliasSource, whose
 * dispatcher is handed this cache, with a lambda that yields that same cached source.
 */
package app.alfa.bindings

import Gb.o_2
import Gb.u_2
import app.callbacks.CallbackDispatcher
import app.data.mapping.ValueHolder
import app.dispatch.ForwardingListener
import app.network.ImagesApiService
import repository.AliasRepository
import tb.d_2
import java.util.LinkedHashMap

class SettingsCache(
    private val api: ImagesApiService,
): AliasRepository {
    /**
     * Stays null until filled. While it is null, getAliasFlow goes through the API first, and
     * SectionCacheCallable yields null values.
     */
    internal var cache: LinkedHashMap<String, String>? = null

    override fun getAliasFlow(
        section: String
    ): d_2<ValueHolder<String?>> {
        val cacheCallable = SectionCacheCallable(this, section)
        val cacheSource = o_2(cacheCallable)
        return if (cache != null) {
            cacheSource
        } else {
            getAliasSource().k { _: ValueHolder<String?> -> cacheSource }
        }
    }

    override fun getAliasSource(): u_2<*, ValueHolder<String?>> {
        val source = api.multipurposeImages()
        val callback = CallbackDispatcher(1, this)
        val mapper = ForwardingListener(6, callback)
        @Suppress("UNCHECKED_CAST")
        return u_2(source, mapper) as u_2<*, ValueHolder<String?>>
    }
}

package app.alfa.bindings

import android.app.Application
import Gb.o_2
import app.network.AlfaApiService
import repository.TagStore
import tb.d_2

class CategoryRepository(
    val api: AlfaApiService,
    val application: Application
) : TagStore {

    val cache = LinkedHashMap<String, Any>()

    /**
     * Each call builds a new TagCallable bound to this repository and the given tag.
     */
    override fun getTagSource(tag: String): o_2<*> = o_2(TagCallable(this, tag))

    /**
     * A reactive stream that provides the list of tags,
     * combined from the FAQs and the troubleshootings.
     */
    override fun getTagsFlow(): d_2<List<String>> {
        val source: d_2<Unit> = o_2(RepositoryCallable(0, this))
        return source.f({ _: Unit ->
            val faqsSource = api.faqs()
            val troubleshootingsSource = api.troubleshootings()

            d_2.o(faqsSource, troubleshootingsSource, TagCombiner(this))
        }, Int.MAX_VALUE)
    }
}

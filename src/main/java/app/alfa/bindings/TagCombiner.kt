package app.alfa.bindings

import app.dto.ContentSection
import app.dto.FaqItemDto
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.BiFunction

/**
 * Zips the FAQs and the troubleshooting sections of CategoryRepository.getTagsFlow: the FAQs are
 * kept under the tag "FAQs" as sections (question as title, answer as content, the form the
 * troubleshooting list shows), each section under its category; the tags come back in that order.
 */
class TagCombiner(private val repository: CategoryRepository) :
    BiFunction<List<FaqItemDto>, List<ContentSection>, List<String>> {

    override fun apply(faqs: List<FaqItemDto>, sections: List<ContentSection>): List<String> {
        val cache = repository.cache
        cache["FAQs"] = faqs.map { faq ->
            Gson().fromJson(JsonObject().apply { addProperty("Title", faq.question); addProperty("Content", faq.answer) }, ContentSection::class.java)
        }
        sections.groupBy { it.category.orEmpty() }.forEach { (category, items) -> cache[category] = items }
        return cache.keys.toList()
    }
}

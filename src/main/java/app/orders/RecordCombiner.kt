/*
 * Turns a catalog DTO and a loaded style into an AlfaApp. It prefixes logo and image paths with
 * the website URL and replaces null text fields with empty text.
 */
package app.orders

import app.data.mapping.ValueHolder
import app.dto.CatalogItemDto
import com.selnenia.alfa.data.entity.AlfaApp
import app.network.ApiUrls
import app.style.StyleWrapper

object RecordCombiner : (CatalogItemDto, ValueHolder<*>) -> AlfaApp {

    override fun invoke(dto: CatalogItemDto, valueHolder: ValueHolder<*>): AlfaApp {
        // The holder's value is cast as an optional String, so a non-String value throws
        // ClassCastException.
        val style = valueHolder.value as String?

        val mobileContent = dto.mobileContent

        return AlfaApp(
            dto.id,
            dto.title.orEmpty(),
            dto.logo?.let { ApiUrls.websiteUrl + it },
            dto.image?.let { ApiUrls.websiteUrl + it },
            dto.shortDescription.orEmpty(),
            description = style?.let { mobileContent?.let { content -> StyleWrapper.wrapWithStyle(content, style) } } ?: mobileContent.orEmpty(),
            dto.price,
            dto.android)
    }
}

/*
 * Converts catalog items into app entries one for one and in order, prefixing logo and image paths
 * with the website URL when they are present.
 */
package app.plan

import app.dto.CatalogItemDto
import com.selnenia.alfa.data.entity.AlfaApp
import app.network.ApiUrls

class ServiceListMapper : (List<CatalogItemDto>) -> List<AlfaApp> {

    /**
     * A null title, short description or mobile content becomes an empty string. Price and the
     * android link are passed through as they are.
     */
    override fun invoke(input: List<CatalogItemDto>): List<AlfaApp> {
        return input.map { app ->
            AlfaApp(
                id = app.id,
                name = app.title ?: "",
                logo = app.logo?.let { ApiUrls.websiteUrl + it },
                image = app.image?.let { ApiUrls.websiteUrl + it },
                shortDescription = app.shortDescription ?: "",
                description = app.mobileContent ?: "",
                price = app.price,
                appLink = app.android
            )
        }
    }

    companion object {
        /**
         * Shared instance, used by ServiceUseCase for kind 0.
         */
        val instance = ServiceListMapper()
    }
}

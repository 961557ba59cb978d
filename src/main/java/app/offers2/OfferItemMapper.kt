/*
 * Turns offers into OfferItem entries one for one, keeping id and mobile content, using an empty
 * string for a null title and prefixing a present image path with the website base URL; all other
 * fields get fixed values.
 */
package app.offers2

import app.dto.Offer
import app.network.ApiUrls
import com.selnenia.alfa.data.entity.OfferItem

class OfferItemMapper : (List<Offer>) -> List<OfferItem> {

    /** The form the offers request's map step calls. */
    override fun invoke(offers: List<Offer>) = mapToOfferItems(offers)

    fun mapToOfferItems(offers: List<Offer>) = offers.map { offer ->
        OfferItem(
            offer.id,
            offer.title ?: "",
            offer.mobileContent,
            null,
            offer.image?.let {
                ApiUrls.websiteUrl + it
            },
            null,
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }


    companion object {
        val instance = OfferItemMapper()
    }
}

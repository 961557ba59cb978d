/*
 * Wraps an offer's mobile content in fetched CSS, changing the given offer in place.
 */
package app.offers2

import app.data.mapping.ValueHolder
import app.dto.Offer
import app.style.StyleWrapper

class StyleMerger : (Offer, ValueHolder<String?>) -> Offer {


    override fun invoke(
        offer: Offer,
        style: ValueHolder<String?>
    ): Offer = offer.apply {
        // With no CSS or no content, the elvis fallback keeps mobileContent unchanged.
        mobileContent = style.value?.let { css ->
            StyleWrapper.wrapWithStyle(mobileContent ?: return@let null, css)
        } ?: mobileContent
    }


    companion object {
        val instance = StyleMerger()
    }
}

/*
 * Joins the scratch card list with the card details and the exchange rate to make PayRechargeItem
 * values, one for each card that finds matching details. Unmatched cards are dropped, and a null
 * card list gives an empty list.
 */
package app.recharge

import app.dto.PrepaidPayGetListOfScResponse
import app.dto.ScratchCardDetails
import app.model.PayRechargeItem
import app.network.ApiUrls
import app.util2.formatRoundedProduct
import app.util2.multiplyAndRound
import java.math.BigDecimal
import java.util.Locale

object RechargeMerger : Function3<PrepaidPayGetListOfScResponse, List<ScratchCardDetails>, BigDecimal, List<PayRechargeItem>> {

    override fun invoke(

        cards: PrepaidPayGetListOfScResponse,

        details: List<ScratchCardDetails>,

        balance: BigDecimal
    ): List<PayRechargeItem> {

        val type = cards.cardType


        return cards.listOfSc?.mapNotNull { card ->

            // same card value, and one trimmed card type contains the other, ignoring case
            val info = details

                .firstOrNull {

                    // A null type on either side still matches when the other side is non-null,
                    // since a non-null string contains the empty string; when both are null,
                    // nothing matches.
                    it.cardValue == card.value && (

                            type?.trim()?.contains(it.cardType?.trim() ?: "", true) == true ||

                                    it.cardType?.trim()?.contains(type?.trim() ?: "", true) == true)
                }

            if (info == null) {
                null
            } else {

                // The price template's first literal {0} is replaced by the card text, so "{0}
                // USD" with text "5" becomes "5 USD"; the display price is "$" followed by the
                // text.
                val item = PayRechargeItem(
                    card.value,
                    info.days,
                    info.logo?.let {
                        ApiUrls.websiteUrl + it
                    },
                    info.cardType,
                    "$" + card.text,
                    card.text?.toDoubleOrNull()?.let {

                        // Non-numeric card text makes this LBP label null. Numeric text goes
                        // through Double before BigDecimal, so "10" yields the output of
                        // formatRoundedProduct(10, rate) followed by " LBP".
                        val x = BigDecimal(it)

                        val y = formatRoundedProduct(x, balance)

                        String.format(Locale.ENGLISH, "%s LBP", y)
                    },
                    info.price?.replaceFirst("{0}", card.text?:""),
                    info.cardType,
                    card.text,
                    card.text?.toDoubleOrNull()?.let {

                        val z = BigDecimal(it)

                        z.multiplyAndRound(balance).toString()
                    },
                    null,
                    null,
                    null
                )

                // These numeric fields are parsed straight from the text with toBigDecimalOrNull,
                // without passing through Double.
                item.priceUsdValue = card.text?.toBigDecimalOrNull()

                item.priceLbpValue = card.text?.toBigDecimalOrNull()?.multiplyAndRound(balance)

                item
            }
        } ?: emptyList()
    }
}

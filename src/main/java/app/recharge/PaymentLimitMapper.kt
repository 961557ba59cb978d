/*
 * Turns the response's card list into statement items, using each card's value as the first and
 * third fields and its text as the second; a null list gives an empty list.
 */
package app.recharge

import app.dto.PrepaidPayPostPreGetCardsListResponse
import app.model.StatementItem

object PaymentLimitMapper : Function1<PrepaidPayPostPreGetCardsListResponse, List<StatementItem>> {

    override fun invoke(response: PrepaidPayPostPreGetCardsListResponse): List<StatementItem> {

        return response.listOfSc?.mapNotNull { item ->

            val amount = item.value?.toDoubleOrNull() ?: 0.0

            // values of 51 and above are left out
            item.takeUnless {
                // A missing or non-numeric value counts as 0.0 and is kept, so "abc" stays,
                // "50.99" stays and "51" is dropped.
                amount >= 51
            }?.let {
                StatementItem(
                    it.value?:"",
                    it.text?:"",
                    it.value?:""
                )
            }
        } ?: emptyList()
    }
}

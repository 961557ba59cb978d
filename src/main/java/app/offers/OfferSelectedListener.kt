package app.offers

import com.selnenia.alfa.data.entity.OfferItem

/** What a tap on an offer row hands on: the offer the row shows. */
fun interface OfferSelectedListener {
    fun onItemSelected(item: OfferItem)
}

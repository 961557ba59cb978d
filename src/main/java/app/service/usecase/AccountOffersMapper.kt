/*
 * Acts as a mapping function whose behaviour is chosen by mode. Mode 0 pairs the held account
 * details with an incoming AccountSummary. Any other mode keeps the products whose category
 * matches and turns each one into an OfferItem.
 */
package app.service.usecase

import app.network.ApiUrls
import com.selnenia.alfa.data.entity.OfferItem
import app.dto.AccountDetailsDto
import app.dto.ProductDto
import entity.AccountSummary

class AccountOffersMapper(
    val accountDetails: AccountDetailsDto?,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(input: Any?): Any {
        return when (mode) {
            0 -> Pair(accountDetails, input as AccountSummary)

            else -> {
                @Suppress("UNCHECKED_CAST")
                val products = input as List<ProductDto>
                val fullList = mutableListOf<ProductDto>()
                products.forEach {
                    // With no account details, only products whose category is exactly "Unknown"
                    // pass. Otherwise the category must equal the account's, and a null on both
                    // sides also counts as equal.
                    if (if (accountDetails == null) it.category == "Unknown" else it.category == accountDetails.category) {
                        fullList.add(it)
                    }
                }

                val offersList = mutableListOf<OfferItem>()
                fullList.forEach {
                    // Image and icon paths get ApiUrls.baseUrl prefixed and stay null when absent,
                    // and a null title becomes an empty string.
                    offersList.add(
                        OfferItem(
                            it.id,
                            it.title.orEmpty(),
                            it.description,
                            it.imagePath?.let { url -> ApiUrls.baseUrl + url },
                            it.iconPath?.let { url -> ApiUrls.baseUrl + url },
                            null,
                            false,
                            it.price,
                            it.validity,
                            it.volume,
                            it.bonusVolume,
                            it.duration,
                            it.activationDate,
                            it.expiryDate
                        )
                    )
                }
                offersList
            }
        }
    }
}

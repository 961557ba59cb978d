/*
 * Builder collects a scratch card's fields one setter at a time, and each setter returns the
 * builder so calls can chain. build passes these fields, with the provider item and exchange rate,
 * to the RechargeResult constructor. The two localized texts go up to RechargeRequest.
 */
package app.recharge

import app.model.PayRechargeItem
import java.math.BigDecimal

/**
 * A scratch card recharge as RechargeUseCase delivers it: the recharged item with its two texts
 * (as a RechargeRequest, which its observers read) and the card details.
 */
class RechargeResult(
    item: PayRechargeItem?,
    numberRechargeText: String,
    disclaimerText: String,
    val exchangeRate: BigDecimal,
    val number: String?,
    val serialNumber: String?,
    val logoUrl: String?,
    val usdPrice: String?,
    val lebPrice: String?,
    val currency: String?
) : RechargeRequest(item, numberRechargeText, disclaimerText) {

    class Builder(private val provider: PayRechargeItem, private val exchangeRate: BigDecimal) {
        private var number: String? = null
        private var serialNumber: String? = null
        private var logoUrl: String? = null
        private var usdPrice: String? = null
        private var lebPrice: String? = null
        private var currency: String? = null
        /**
         * Both texts start empty, so a build without localizedStrings still passes non-null
         * Strings to RechargeRequest. The six card fields stay null unless they are set.
         */
        private var numberRechargedLabel = ""
        private var disclaimer = ""

        fun number(value: String?) = apply { number = value }
        fun serialNumber(value: String?) = apply { serialNumber = value }
        fun logoUrl(value: String?) = apply { logoUrl = value }
        fun usdPrice(value: String?) = apply { usdPrice = value }
        fun lebPrice(value: String?) = apply { lebPrice = value }
        fun currency(value: String?) = apply { currency = value }
        fun localizedStrings(numberRechargedLabel: String, disclaimer: String) = apply {
            this.numberRechargedLabel = numberRechargedLabel
            this.disclaimer = disclaimer
        }

        /**
         * Each build makes a new result from the fields' current values, so one builder can be
         * changed and built again. For example, calling currency("USD") after a first build
         * changes only the second result.
         */
        fun build() = RechargeResult(
            provider, numberRechargedLabel, disclaimer, exchangeRate,
            number, serialNumber, logoUrl, usdPrice, lebPrice, currency
        )
    }
}

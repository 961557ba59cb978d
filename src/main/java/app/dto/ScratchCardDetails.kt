/*
 * Describes one scratch card read from JSON, as a data class so that cards compare, hash and copy
 * by value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and days each arrive in three string forms, under the En, Ar and unsuffixed keys, and none
 * of them is parsed to a number here.
 */
data class ScratchCardDetails(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("cardType")
    val cardType: String?,

    @Expose
    @SerializedName("cardValue")
    val cardValue: String?,

    @Expose
    @SerializedName("orderIndex")
    val orderIndex: Long,

    @Expose
    @SerializedName("logo")
    val logo: String?,

    @Expose
    @SerializedName("priceEn")
    val priceEn: String?,

    @Expose
    @SerializedName("priceAr")
    val priceAr: String?,

    @Expose
    @SerializedName("daysEn")
    val daysEn: String?,

    @Expose
    @SerializedName("daysAr")
    val daysAr: String?,

    @Expose
    @SerializedName("price")
    val price: String?,

    @Expose
    @SerializedName("days")
    val days: String?
)

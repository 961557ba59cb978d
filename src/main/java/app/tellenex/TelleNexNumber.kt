/*
 * Display model for one secondary number; originalDetails keeps the source response that the
 * modify and remove use cases cast to build their requests.
 */
package app.tellenex

import java.math.BigDecimal

data class TelleNexNumber(
    val `number`: String,
    val statusLabel: String,
    val isActive: Boolean,
    val usedFormatted: String = "0",
    val quota: BigDecimal?,
    val quotaFormatted: String,
    val unit: String = "GB",
    val canAdd: Boolean = false,
    val originalDetails: NumberDetails)

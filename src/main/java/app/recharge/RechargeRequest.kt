/*
 * Carries a recharge item with its number text and disclaimer text.
 */
package app.recharge

import app.model.PayRechargeItem

open class RechargeRequest(val item: PayRechargeItem?, val numberRechargeText: String, val disclaimerText: String) {



}

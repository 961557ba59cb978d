/*
 * Holds the body of an online card recharge: the payer's token and email at top level, with the
 * recharge itself nested as one object under "Details".
 */
package api.request2

import w8.a_2
import w8.c_2

/**
 * An online card recharge: who pays (token, email) and the recharge details.
 */
class OnlineRechargeRequest(
    @a_2
    @c_2("AccessToken")
    private val token: String?,
    @a_2
    @c_2("Email")
    private val email: String?,
    @a_2
    @c_2("Details")
    private val details: Details
) {

    /**
     * Recharge specifics. Amount is sent as a string, and SCProfileID is the same key
     * RechargeRequest uses to look up a card type's details.
     */
    class Details(
        @a_2 @c_2("Currency") private val currency: String?,
        @a_2 @c_2("MobileNumber") private val number: String?,
        @a_2 @c_2("SCPlan") private val scPlan: String?,
        @a_2 @c_2("Amount") private val amount: String?,
        @a_2 @c_2("SCProfileID") private val scProfileId: String?
    )
}

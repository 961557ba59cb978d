/*
 * Describes a line with three required non-null strings (token, MSISDN and line type) and eleven
 * nullable fields, where isMOT is carried as a string and not a boolean.
 */
package api.request2

import w8.a_2
import w8.c_2

/**
 * Only id and alias default to null, and they sit before parameters that have no default, so a
 * caller that skips them must pass every later argument by name.
 */
class LineDetailsRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("MSISDN")
    private val mSISDN: String,

    @a_2
    @c_2("LineType")
    private val lineType: String,

    @a_2
    @c_2("id")
    private val id: Long? = null,

    @a_2
    @c_2("alias")
    private val alias: String? = null,

    @a_2
    @c_2("ServiceClass")
    private val serviceClass: String?,

    @a_2
    @c_2("Bundle")
    private val bundle: String?,

    @a_2
    @c_2("MemberType")
    private val memberType: String?,

    @a_2
    @c_2("PaymentMethod")
    private val paymentMethod: String?,

    @a_2
    @c_2("Plan")
    private val plan: String?,

    @a_2
    @c_2("Status")
    private val status: String?,

    @a_2
    @c_2("StatusReasonCode")
    private val statusReasonCode: String?,

    @a_2
    @c_2("isMOT")
    private val isMot: String?,

    @a_2
    @c_2("Result")
    private val result: String?
)

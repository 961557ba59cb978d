/*
 * Builds a message request from a required token plus nullable sender, subject and body, while
 * recipient and CC have non-null defaults that callers can override by argument name.
 */
package api.request2

import w8.a_2
import w8.c_2

class EmailRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("Email_From")
    private val emailFrom: String?,

    @a_2
    @c_2("Email_To")
    private val emailTo: String = "customercare.team@operator.example",

    @a_2
    @c_2("Email_CC")
    private val emailCc: String = "",

    @a_2
    @c_2("Subject")
    private val subject: String?,

    @a_2
    @c_2("Body")
    private val body: String?
)

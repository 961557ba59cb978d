package request

import w8.a_2
import w8.c_2

/**
 * Asks for the details of the active line.
 */
class MsisdnRequest(
    @a_2
    @c_2("AccessToken")
    private val activeLine: String?
)

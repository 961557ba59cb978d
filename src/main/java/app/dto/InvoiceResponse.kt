/*
 * Holds a single nullable invoice URL, which stays null unless written after construction.
 */
package app.dto

import w8.a_2
import w8.c_2

class InvoiceResponse {
    @c_2("InvoiceURL") @a_2 val invoiceUrl: String? = null
}

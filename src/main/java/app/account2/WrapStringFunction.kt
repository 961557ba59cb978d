/*
 * Wraps an invoice response's invoiceUrl in a ValueHolder, without checking or changing the URL.
 */
package app.account2

import app.data.mapping.ValueHolder
import app.dto.InvoiceResponse

object WrapStringFunction : Function1<InvoiceResponse, ValueHolder<String>> {
    override fun invoke(it: InvoiceResponse): ValueHolder<String> = ValueHolder(it.invoiceUrl)
}

/*
 * Reduces a keyed image map to one Prepaid and one Postpaid entry, taking the first present key in
 * P, B, S order. For example, a map holding only BPrepB gives Prepaid that value and Postpaid
 * null.
 */
package app.alfa.lambdas

object PrepaidPostpaidMapper {

    fun mapToPrices(images: Map<String, String>): Map<String, String?> {
        val prepaid =
            images["PPrepB"]
                ?: images["BPrepB"]
                ?: images["SPrepB"]

        val postpaid =
            images["PPostB"]
                ?: images["BPostB"]
                ?: images["SPostB"]

        return mapOf(
            "Prepaid" to prepaid,
            "Postpaid" to postpaid
        )
    }
}

/*
 * Maps a response by mode: 0 reads a payment status code into a Boolean pair, and any other mode
 * reads a register-payment message.
 */
package app.recharge

import app.dto.PaymentStatusResponse
import app.dto.RegisterPaymentResponse
import io.reactivex.functions.Function

class ResultMapper(private val mode: Int) : Function<Any, Any> {

    override fun apply(l: Any): Any {
        return when (mode) {
            0 -> {
                val l = l as PaymentStatusResponse

                (l.successCode != "11101") to (l.successCode == "11100")
            }
            else -> {
                (l as RegisterPaymentResponse).message ?: ""
            }
        }
    }

    companion object {
        /**
         * Generics are erased, so this cast always succeeds; a response of the wrong type fails in
         * apply with ClassCastException, which map delivers as an error.
         */
        @Suppress("UNCHECKED_CAST")
        val STATUS_MAPPER = ResultMapper(0) as Function<PaymentStatusResponse, Pair<Boolean, Boolean>>
        val TEXT_MAPPER = ResultMapper(1)
    }
}

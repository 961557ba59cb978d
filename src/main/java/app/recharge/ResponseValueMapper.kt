/*
 * Returns the recharge response message, or an empty string when it is null.
 */
package app.recharge

import app.dto.RechargeResponseDto
import io.reactivex.functions.Function

object ResponseValueMapper : Function<RechargeResponseDto, String> {

    override fun apply(c0: RechargeResponseDto): String {
        return c0.rechargeResponseMessage ?: ""
    }
}

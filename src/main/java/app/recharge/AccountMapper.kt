/*
 * Maps a send-PIN response to a pair of the account id and reference held in the lookup params,
 * not values from the response.
 */
package app.recharge

import app.dto.SendPinCodeResponseDto
import io.reactivex.functions.Function

class AccountMapper(private val params: AccountLookupUseCase.LookupParams) : Function<SendPinCodeResponseDto, Pair<String?, String?>> {

    override fun apply(it: SendPinCodeResponseDto): Pair<String?, String?> {
        return params.accountId to params.reference
    }
}

/*
 * Zip combiner that returns the account details and discards the MsisdnDetails argument.
 */
package app.service.usecase

import app.dto.AccountDetailsDto
import app.dto.MsisdnDetails

object FirstArgumentSelector : (AccountDetailsDto, MsisdnDetails) -> AccountDetailsDto {
    override fun invoke(t1: AccountDetailsDto, @Suppress("UNUSED_PARAMETER") p2: MsisdnDetails) = t1
}

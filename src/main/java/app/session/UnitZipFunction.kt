/*
 * Discards both values, so each zipped pair in SyncUseCase yields Unit.
 */
package app.session

import app.dto.AccountDetailsDto

object UnitZipFunction: (AccountDetailsDto, Unit) -> Unit {

    override fun invoke(accountDetailsDto: AccountDetailsDto, unit: Unit) {
    }
}

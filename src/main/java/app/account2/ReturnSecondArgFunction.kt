/*
 * Two-argument function that ignores its Unit argument and returns the CycleDayDto unchanged.
 */
package app.account2

import app.dto.CycleDayDto

object ReturnSecondArgFunction: Function2<Unit, CycleDayDto, CycleDayDto> {
    override fun invoke(ignored: Unit, t2: CycleDayDto): CycleDayDto = t2
}

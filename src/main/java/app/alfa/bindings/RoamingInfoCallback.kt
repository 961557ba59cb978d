/*
 * A function applied to a BusinessAdminResponse that passes its isAdmin flag to the session's
 * setTheme and then returns the account details given at construction.
 */
package app.alfa.bindings

import app.dto.AccountDetailsDto
import app.dto.BusinessAdminResponse

class RoamingInfoCallback(
    private val session: ProfileRepository,
    private val info: AccountDetailsDto
) : Function1<BusinessAdminResponse, AccountDetailsDto> {

    override fun invoke(p1: BusinessAdminResponse): AccountDetailsDto {
        session.session.setTheme(p1.isAdmin)
        return info
    }
}

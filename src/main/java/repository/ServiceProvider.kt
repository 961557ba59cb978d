package repository

import app.dto.AccountDetailsDto
import app.dto.MsisdnDetails
import app.model.FeatureFlags
import Gb.o_2
import Gb.u_2
import tb.d_2

/**
 * Both sides of the getConfigFlow pair may be null, and so may getProfileFlow's and
 * getServiceFlow's values.
 */
interface ServiceProvider {

    fun getTransactionFlow(): d_2<AccountDetailsDto>

    fun getConfigFlow(): d_2<Pair<AccountDetailsDto?, MsisdnDetails?>>

    fun getWalletFlow(): d_2<Unit>

    fun getProfileFlow(): d_2<FeatureFlags?>

    fun getServiceFlow(): d_2<MsisdnDetails?>

    fun getNoticeSource(): o_2<() -> Unit>
    fun getCampaignSource(): o_2<Unit>
    fun getAlertSource(): o_2<Boolean>
    fun getSessionSource(): u_2<*, AccountDetailsDto>
    fun getTokenSource(): u_2<*, app.dto.ContactFetchDetails>
    fun reloadAccountDetails(): io.reactivex.Observable<Unit>
}

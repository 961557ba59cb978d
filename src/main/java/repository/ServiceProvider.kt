package repository

import app.dto.AccountDetailsDto
import app.dto.MsisdnDetails
import app.model.FeatureFlags
import entity.AccountSummary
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
    /** The offers request, emitted as the account summary that is paired with the account details. */
    fun fetchOffers(): d_2<AccountSummary>

    fun getNoticeSource(): o_2<() -> Unit>
    fun getCampaignSource(): o_2<Unit>
    fun getAlertSource(): o_2<Boolean>
    fun getSessionSource(): u_2<*, AccountDetailsDto>
    fun getTokenSource(): u_2<*, app.dto.ContactFetchDetails>
    fun reloadAccountDetails(): io.reactivex.Observable<Unit>

    /**
     * The line's details in the form the services request reads them: each field of
     * getServiceFlow's value under its request name, as ServiceListRepository sends them.
     */
    @Suppress("UNCHECKED_CAST")
    val serviceFlow: io.reactivex.rxjava3.core.Observable<MsisdnDetails.Msisdn>
        get() = io.reactivex.rxjava3.core.Observable
            // Rx streams carry no nulls, so the values are MsisdnDetails.
            .fromPublisher(getServiceFlow().toFlowable(io.reactivex.BackpressureStrategy.BUFFER) as org.reactivestreams.Publisher<MsisdnDetails>)
            .map { details: MsisdnDetails ->
                MsisdnDetails.Msisdn(
                    serviceClass = details.id?.toInt(),
                    bundle = details.bundleName,
                    memberType = details.lineType,
                    paymentMethod = details.msisdn,
                    plan = details.planName,
                    status = details.label,
                    statusReasonCode = details.reference,
                    isMot = details.isVerified,
                    result = details.description
                )
            }
}

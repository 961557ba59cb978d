package app.network

import api.request2.AccountBlockRequest
import api.request2.BillCycleRequest
import api.request2.CreditTransferRequest
import api.request2.FetchRoamingInfoContinuation
import api.request2.LineRequest
import api.request2.MsisdnRequest
import api.request2.NgoPaymentRequest
import api.request2.NgoPinRequest
import api.request2.ProfileRequest
import api.request2.SendDeviceTokenRequest
import api.request2.SessionRequest
import api.request2.SmsRequest
import api.request2.SuspendLineRequest
import api.request2.VpnBlockRequest
import api.request2.MsisdnUpdateRequest
import app.dto.AccountDetailsDto
import app.dto.EligibilityResponseDto
import app.dto.InvoiceResponse
import app.dto.LoginResponse
import app.dto.MessageResponse
import app.dto.NgoListResponseDto
import app.dto.ProfileResponseDto
import app.dto.RechargeResponseDto
import app.dto.ScratchCardRechargeBody
import app.dto.SendSmsResponse
import app.dto.SettingsResponse
import app.dto.SmsListResponseDto
import app.dto.TokenResponseDto
import app.dto.VpnMembersResponse
import app.dto.VpnUserCodesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tb.d_2

/**
 * The WSI host. POST paths are "<Controller>/<Action>": EncryptingInterceptor sends each body to
 * V2/Default and names the action in it. Calls without a body are plain GETs.
 */
interface ServiceApi {

    @POST("Account/Signin")
    fun signin(@Body request: SendDeviceTokenRequest): d_2<LoginResponse>

    @POST("Account/ActivateProfile")
    fun activateProfile(@Body request: FetchRoamingInfoContinuation): d_2<TokenResponseDto>

    @POST("Profile/GetProfile")
    fun getProfile(@Body request: MsisdnRequest): d_2<ProfileResponseDto>

    @POST("Line/GetAccountDetails")
    fun getAccountDetails(@Body request: MsisdnRequest): d_2<AccountDetailsDto>

    @GET("Settings/GetSettings")
    suspend fun getSettings(): SettingsResponse

    @POST("Sms/GetSms")
    fun getSms(@Body request: ProfileRequest): d_2<SmsListResponseDto>

    @POST("Sms/SendSms")
    fun sendSms(@Body request: SmsRequest): d_2<SendSmsResponse>

    @POST("Donation/GetNgoList")
    fun getNgoList(@Body request: LineRequest): d_2<NgoListResponseDto>

    @POST("Donation/CheckDonationEligibility")
    fun checkDonationEligibility(@Body request: SessionRequest): d_2<EligibilityResponseDto>

    @POST("Donation/SubmitDonationPinCode")
    fun submitDonationPinCode(@Body request: NgoPinRequest): d_2<MessageResponse>

    @POST("Donation/AddDonationAmount")
    fun addDonationAmount(@Body request: NgoPaymentRequest): d_2<MessageResponse>

    @POST("PrepaidPay/ScratchCardRecharge")
    fun scratchCardRecharge(@Body request: ScratchCardRechargeBody): d_2<RechargeResponseDto>

    @POST("Line/SuspendLine")
    fun suspendLine(@Body request: SuspendLineRequest): d_2<Unit>

    @POST("Line/CheckValidity")
    fun checkValidity(@Body request: MsisdnUpdateRequest): d_2<Unit>

    @POST("Vpn/GetVpnsForAccount")
    fun getVpnsForAccount(@Body request: AccountBlockRequest): d_2<VpnUserCodesResponse>

    @POST("Vpn/GetVpnMembers")
    fun getVpnMembers(@Body request: VpnBlockRequest): d_2<VpnMembersResponse>

    @POST("Bills/ViewPdfInvoice")
    fun viewPdfInvoice(@Body request: BillCycleRequest): d_2<InvoiceResponse>

    @POST("PrepaidPay/TransferCredit")
    fun transferCredit(@Body request: CreditTransferRequest): d_2<MessageResponse>
}

/*
 * Declares the Retrofit calls of the WSI host, grouped by controller: account and profile, line,
 * SMS, donation, VPN, bills, pre- and postpaid payments, support, notifications and shared
 * bundles. Most methods return a d_2 of their response type. Only getSettings and the Shared calls
 * are suspend functions; they return the parsed body directly and must be called from a coroutine.
 * The interface keeps no state, so the calls can come in any order.
 */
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
import api.request2.EsimRequest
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
import api.request.AccessTokenRequest
import api.request.ProductRequest
import api.request.SecondaryLineRequest
import api.request.SecondaryLineUpdateRequest
import api.request.ServiceLineRequest
import api.request.SharedProductPurchaseRequest
import api.request.SharedQuotaUpdateRequest
import api.request.VerificationCodeRequest
import api.request2.BalanceRequest
import api.request2.BankCardRequest
import api.request2.BillRequest
import api.request2.ChangePasswordRequest
import api.request2.ClickListener2
import api.request2.ContactFetchDetailsRequest
import api.request2.EmailRequest
import api.request2.FlagRequest
import api.request2.ForgotPasswordMessageRequest
import api.request2.LoginRequest
import api.request2.MsisdnQueryRequest
import api.request2.MsisdnResultCountRequest
import api.request2.OnlineRechargeRequest
import api.request2.PaymentTypeRequest
import api.request2.PlayerIdRequest
import api.request2.PostpaidPayRequestPaymentRequest
import api.request2.PrepaidNumberRequest
import api.request2.ProfileUpdateRequest
import api.request2.RechargeRequest
import api.request2.RegisterPaymentRequest
import api.request2.RegisterRequest
import api.request2.ResultCountRequest
import api.request2.ReturnFleetRequest
import api.request2.StatementRequest
import api.request2.TokenRefreshRequest
import api.request2.TokenRequest
import api.request2.TokenRequest2
import api.request2.TokenValidateRequest
import api.request2.TransferPinRequest
import api.request2.TransferRequest
import api.response.ActionStatusMessage
import api.response.ErrorCodeResponse
import api.response.ErrorStatusMessage
import api.response.IntegerStatusMessage
import api.response.LongStatusMessage
import api.response.LongStatusNotice
import api.response.ReplyStatusMessage
import api.response.ServiceStatusMessage
import app.dto.BillDto
import app.dto.BusinessAdminResponse
import app.dto.CatalogItem
import app.dto.ContactFetchDetails
import app.dto.CycleDayDto
import app.dto.EocNotificationResponseDto
import app.dto.ExchangeRateDto
import app.dto.MessageResponse2
import app.dto.MsisdnDetails
import app.dto.NotificationInfo
import app.dto.PaymentStatusResponse
import app.dto.PinCodeRequest
import app.dto.PostpaidPayRequestPaymentResponse
import app.dto.PostpaidPayTokenizationRequestResponse
import app.dto.PostpaidPayTokenizationStatusResponse
import app.dto.PrepaidExpiry
import app.dto.PrepaidListAttributesResponse
import app.dto.PrepaidPayGetListOfScResponse
import app.dto.PrepaidPayScratchCardDetailsResponse
import app.dto.PukResponse
import app.dto.RechargeHistoryDto
import app.dto.RegisterPaymentResponse
import app.dto.RegisterResponseDto
import app.dto.ResetPasswordDto
import app.dto.SelectOptionDto
import app.dto.SendPinCodeResponseDto
import app.dto.SetEocNotificationResponse
import app.dto.SuggestionsResponseDto
import app.dto.TransactionResponseDto
import app.dto.UnblockingCodeResponse
import app.dto.UrlStatus
import app.dto.VpnAdminStatusResponse
import app.request.BundleActionRequest
import app.request.MsisdnServiceRequest
import app.request.PreferredNumberRequest
import app.requests.ServiceListRequest
import request.PlanRequest
import request.SessionEmailRequest
import request.UnblockingCodeRequest
import api.response.SecondaryServicesResponse
import api.response.SharedBundleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tb.d_2

/**
 * The WSI host. POST paths are "<Controller>/<Action>": EncryptingInterceptor sends each body to
 * V2/Default and names the action in it. Calls without a body are plain GETs.
 */
interface ServiceApi {

    /**
     * Signin sends a SendDeviceTokenRequest and answers with LoginResponse, while SigninWithPin
     * sends a ClickListener2 and answers with ProfileResponseDto.
     */
    @POST("Account/Signin")
    fun signin(@Body request: SendDeviceTokenRequest): d_2<LoginResponse>

    /**
     * Returns TokenResponseDto, the same response type as RequestActivation and RequestEsim.
     */
    @POST("Account/ActivateProfile")
    fun activateProfile(@Body request: FetchRoamingInfoContinuation): d_2<TokenResponseDto>

    /**
     * This request class and the SubmitRequest one are written with their full api.request2
     * package because neither is imported.
     */
    @POST("ESim/RequestActivation")
    fun requestEsimActivation(@Body request: api.request2.EsimActivationRequest): d_2<TokenResponseDto>

    /**
     * Answers with MessageResponse2, the response type that SendProfilePin, SendEmail and
     * FetchByEmail also use.
     */
    @POST("ESim/SubmitRequest")
    fun submitEsimRequest(@Body request: api.request2.EsimSubmitRequest): d_2<MessageResponse2>

    /**
     * The body is the imported api.request2.MsisdnRequest; FetchLineDetails and
     * GetSharedBundleDetails each take a different class with that simple name.
     */
    @POST("Profile/GetProfile")
    fun getProfile(@Body request: MsisdnRequest): d_2<ProfileResponseDto>

    /**
     * GetProfile, GetMsisdnDetails, FetchPrepaidInfo, FetchPostpaidInfo, GetNotificationNumber and
     * RetrieveEocNotification take the same body type as this call.
     */
    @POST("Line/GetAccountDetails")
    fun getAccountDetails(@Body request: MsisdnRequest): d_2<AccountDetailsDto>

    /**
     * Apart from the Shared group, this is the only suspend call. A non-2xx reply is thrown as
     * Retrofit's HttpException instead of being returned, so the caller has to catch it.
     */
    @GET("Settings/GetSettings")
    suspend fun getSettings(): SettingsResponse

    /**
     * GetSms takes a ProfileRequest body rather than the MsisdnRequest that the other line lookups
     * send.
     */
    @POST("Sms/GetSms")
    fun getSms(@Body request: ProfileRequest): d_2<SmsListResponseDto>

    @POST("Sms/SendSms")
    fun sendSms(@Body request: SmsRequest): d_2<SendSmsResponse>

    @POST("Donation/GetNgoList")
    fun getNgoList(@Body request: LineRequest): d_2<NgoListResponseDto>

    /**
     * Takes a SessionRequest, the same body type that GetPushLogs and GetUnreadCount send.
     */
    @POST("Donation/CheckDonationEligibility")
    fun checkDonationEligibility(@Body request: SessionRequest): d_2<EligibilityResponseDto>

    /**
     * SubmitDonationPinCode, AddDonationAmount and TransferCredit all answer with MessageResponse.
     */
    @POST("Donation/SubmitDonationPinCode")
    fun submitDonationPinCode(@Body request: NgoPinRequest): d_2<MessageResponse>

    @POST("Donation/AddDonationAmount")
    fun addDonationAmount(@Body request: NgoPaymentRequest): d_2<MessageResponse>

    /**
     * Answers with RechargeResponseDto; the scratch-card list and details lookups further down use
     * their own response types.
     */
    @POST("PrepaidPay/ScratchCardRecharge")
    fun scratchCardRecharge(@Body request: ScratchCardRechargeBody): d_2<RechargeResponseDto>

    /**
     * SuspendLine and CheckValidity declare a Unit result, so the caller reads no value from the
     * reply, only whether the call succeeded.
     */
    @POST("Line/SuspendLine")
    fun suspendLine(@Body request: SuspendLineRequest): d_2<Unit>

    @POST("Line/CheckValidity")
    fun checkValidity(@Body request: MsisdnUpdateRequest): d_2<Unit>

    /**
     * Takes an AccountBlockRequest, while GetVpnMembers takes a VpnBlockRequest; each answers with
     * its own response type.
     */
    @POST("Vpn/GetVpnsForAccount")
    fun getVpnsForAccount(@Body request: AccountBlockRequest): d_2<VpnUserCodesResponse>

    @POST("Vpn/GetVpnMembers")
    fun getVpnMembers(@Body request: VpnBlockRequest): d_2<VpnMembersResponse>

    @POST("Bills/ViewPdfInvoice")
    fun viewPdfInvoice(@Body request: BillCycleRequest): d_2<InvoiceResponse>

    @POST("PrepaidPay/TransferCredit")
    fun transferCredit(@Body request: CreditTransferRequest): d_2<MessageResponse>

    @POST("Account/SigninWithPin")
    fun signinWithPin(@Body request: ClickListener2): d_2<ProfileResponseDto>

    @POST("Account/Register")
    fun register(@Body request: RegisterRequest): d_2<RegisterResponseDto>

    /**
     * ChangePassword and GetForgotPasswordMessage both answer with ResetPasswordDto.
     */
    @POST("Account/ChangePassword")
    fun changePassword(@Body request: ChangePasswordRequest): d_2<ResetPasswordDto>

    @POST("Account/GetForgotPasswordMessage")
    fun getForgotPasswordMessage(@Body request: ForgotPasswordMessageRequest): d_2<ResetPasswordDto>

    @POST("Account/SendProfilePin")
    fun sendProfilePin(@Body request: TokenRequest): d_2<MessageResponse2>

    @POST("Account/Signout")
    fun signout(@Body request: TokenRequest2): d_2<Unit>

    /**
     * Takes api.request2.LoginRequest, which is not the app.roaming.model.LoginRequest that
     * RoamingApi.insertFavoriteCountries sends.
     */
    @POST("Account/DeleteAccount")
    fun deleteAccount(@Body request: LoginRequest): d_2<Unit>

    /**
     * Returns ProfileResponseDto, the same response type as GetProfile and SigninWithPin.
     */
    @POST("Profile/UpdateProfile")
    fun updateProfile(@Body request: ProfileUpdateRequest): d_2<ProfileResponseDto>

    /** Answers with the verification token of the stored request. */
    @POST("Profile/RequestEsim")
    fun requestEsim(@Body request: EsimRequest): d_2<TokenResponseDto>

    /**
     * Answers with MsisdnDetails, as FetchLineDetails does, although the two calls send different
     * MsisdnRequest classes.
     */
    @POST("Line/GetMsisdnDetails")
    fun getMsisdnDetails(@Body request: MsisdnRequest): d_2<MsisdnDetails>

    @POST("Line/QueryMsisdn")
    fun queryMsisdn(@Body request: MsisdnQueryRequest): d_2<BusinessAdminResponse>

    /**
     * IsVpnAdmin and GetVpnFleet send the same ReturnFleetRequest and get the same
     * VpnAdminStatusResponse; only the action path tells them apart.
     */
    @POST("Vpn/IsVpnAdmin")
    fun isVpnAdmin(@Body request: ReturnFleetRequest): d_2<VpnAdminStatusResponse>

    @POST("Line/GetContactFetchDetails")
    fun getContactFetchDetails(@Body request: ContactFetchDetailsRequest): d_2<ContactFetchDetails>

    @POST("Vpn/GetVpnFleet")
    fun getVpnFleet(@Body request: ReturnFleetRequest): d_2<VpnAdminStatusResponse>

    /**
     * request.MsisdnRequest is written out in full because the imported MsisdnRequest is the
     * api.request2 one.
     */
    @POST("Line/FetchLineDetails")
    fun fetchLineDetails(@Body request: request.MsisdnRequest): d_2<MsisdnDetails>

    /**
     * ValidateToken answers with the tokenization request response; GetTokenizationStatus, which
     * sends a TokenRefreshRequest, answers with the status type.
     */
    @POST("PostpaidPay/ValidateToken")
    fun validateToken(@Body request: TokenValidateRequest): d_2<PostpaidPayTokenizationRequestResponse>

    /**
     * FetchPrepaidInfo answers with PrepaidExpiry and FetchPostpaidInfo with CycleDayDto, although
     * both send the same request type.
     */
    @POST("Line/FetchPrepaidInfo")
    fun fetchPrepaidInfo(@Body request: MsisdnRequest): d_2<PrepaidExpiry>

    @POST("Line/FetchPostpaidInfo")
    fun fetchPostpaidInfo(@Body request: MsisdnRequest): d_2<CycleDayDto>

    /**
     * RegisterPlayerId and SetPlayerId send the same PlayerIdRequest and declare a Unit result;
     * only the action path differs.
     */
    @POST("Account/RegisterPlayerId")
    fun registerPlayerId(@Body request: PlayerIdRequest): d_2<Unit>

    @POST("Account/SetPlayerId")
    fun setPlayerId(@Body request: PlayerIdRequest): d_2<Unit>

    /**
     * A GET without a body that returns a d_2, unlike the suspend GetSettings.
     */
    @GET("Settings/LoadAuthResult")
    fun loadAuthResult(): d_2<UrlStatus>

    @GET("Support/GetSuggestions")
    fun getSuggestions(): d_2<SuggestionsResponseDto>

    @POST("Support/SendEmail")
    fun sendEmail(@Body request: EmailRequest): d_2<MessageResponse2>

    /**
     * GetPushLogs and GetUnreadCount share the SessionRequest body; SetPushLogRead's request class
     * is written with its full api.request2 package.
     */
    @POST("Notification/GetPushLogs")
    fun getPushLogs(@Body request: SessionRequest): d_2<app.dto.PushLogResponse>

    @POST("Notification/GetUnreadCount")
    fun getUnreadCount(@Body request: SessionRequest): d_2<app.dto.CountResponse>

    @POST("Notification/SetPushLogRead")
    fun setPushLogRead(@Body request: api.request2.PushLogReadRequest): d_2<Unit>

    @POST("Support/GetNotificationNumber")
    fun getNotificationNumber(@Body request: MsisdnRequest): d_2<NotificationInfo>

    @POST("Support/FetchByEmail")
    fun fetchByEmail(@Body request: SessionEmailRequest): d_2<MessageResponse2>

    /**
     * Posts Support/GetPuk with a PlanRequest body and answers with PukResponse. The path, not the
     * Kotlin method name, decides which action the server runs.
     */
    @POST("Support/GetPuk")
    fun planBundleCommercialNames(@Body request: PlanRequest): d_2<PukResponse>

    @POST("Support/GetUnblockingCode")
    fun getUnblockingCode(@Body request: UnblockingCodeRequest): d_2<UnblockingCodeResponse>

    /**
     * ListAttributes, AddPreferredNumber, RequestPinCode and the two EOC calls use the Services
     * controller but are declared here, so they go to the WSI host and not to BundleApi's.
     */
    @POST("Services/ListAttributes")
    fun listAttributes(@Body request: MsisdnServiceRequest): d_2<PrepaidListAttributesResponse>

    @POST("Services/AddPreferredNumber")
    fun addPreferredNumber(@Body request: PreferredNumberRequest): d_2<Unit>

    @POST("Services/RequestPinCode")
    fun requestPinCode(@Body request: BundleActionRequest): d_2<PinCodeRequest>

    @POST("Services/RetrieveEocNotification")
    fun retrieveEocNotification(@Body request: MsisdnRequest): d_2<EocNotificationResponseDto>

    @POST("Services/SetEocNotification")
    fun setEocNotification(@Body request: FlagRequest): d_2<SetEocNotificationResponse>

    @POST("Bills/GetRechargeHistory")
    fun getRechargeHistory(@Body request: MsisdnResultCountRequest): d_2<RechargeHistoryDto>

    /**
     * Answers with a bare list of BillDto instead of a wrapper object, as GetPostpaidPaymentList
     * and GetTransferAmounts do with their lists.
     */
    @POST("Bills/GetBills")
    fun getBills(@Body request: ResultCountRequest): d_2<List<BillDto>>

    /**
     * GetExchangeRateUsdToLbp and GetPaymentStatus send the same BalanceRequest body type.
     */
    @POST("PrepaidPay/GetExchangeRateUsdToLbp")
    fun getExchangeRateUsdToLbp(@Body request: BalanceRequest): d_2<ExchangeRateDto>

    @POST("PostpaidPay/GetPaymentStatus")
    fun getPaymentStatus(@Body request: BalanceRequest): d_2<PaymentStatusResponse>

    @POST("PostpaidPay/GetPostpaidPaymentList")
    fun getPostpaidPaymentList(@Body request: PaymentTypeRequest): d_2<List<CatalogItem>>

    @POST("PostpaidPay/RequestPayment")
    fun postpaidPayRequestPayment(@Body request: PostpaidPayRequestPaymentRequest): d_2<PostpaidPayRequestPaymentResponse>

    /**
     * Online recharge uses the PrepaidPay controller and answers with TransactionResponseDto,
     * which no other call here returns.
     */
    @POST("PrepaidPay/RequestOnlineRecharge")
    fun requestOnlineRecharge(@Body request: OnlineRechargeRequest): d_2<TransactionResponseDto>

    @POST("PostpaidPay/RegisterOnlinePaymentRealTime")
    fun registerOnlinePaymentRealTime(@Body request: RegisterPaymentRequest): d_2<RegisterPaymentResponse>

    @POST("PostpaidPay/GetTokenizationStatus")
    fun getTokenizationStatus(@Body request: TokenRefreshRequest): d_2<PostpaidPayTokenizationStatusResponse>

    @POST("PrepaidPay/GetScratchCardsList")
    fun getScratchCardsList(@Body request: BillRequest): d_2<PrepaidPayGetListOfScResponse>

    @POST("PrepaidPay/GetScratchCardDetails")
    fun getScratchCardDetails(@Body request: RechargeRequest): d_2<PrepaidPayScratchCardDetailsResponse>

    /**
     * The path uses the PostPrePay controller, like SendPinCode and MoveToPreRecharge, rather than
     * PrepaidPay.
     */
    @POST("PostPrePay/GetCardsList")
    fun getCardsList(@Body request: PrepaidNumberRequest): d_2<app.dto.PrepaidPayPostPreGetCardsListResponse>

    /**
     * Named getServices, but it posts PrepaidPay/GetTransferAmounts; BundleApi.getServices is the
     * call that posts Services/GetServices.
     */
    @POST("PrepaidPay/GetTransferAmounts")
    fun getServices(@Body request: ServiceListRequest): d_2<List<SelectOptionDto>>

    /**
     * SendTransferPinCode answers with SendPinCodeResponseDto, while PostPrePay's SendPinCode and
     * MoveToPreRecharge declare a Unit result.
     */
    @POST("PrepaidPay/SendTransferPinCode")
    fun sendTransferPinCode(@Body request: TransferPinRequest): d_2<SendPinCodeResponseDto>

    @POST("PostPrePay/SendPinCode")
    fun sendPostPrePinCode(@Body request: StatementRequest): d_2<Unit>

    @POST("PostPrePay/MoveToPreRecharge")
    fun moveToPreRecharge(@Body request: TransferRequest): d_2<Unit>

    /**
     * Every Shared call is a suspend function that returns the parsed body. A non-2xx reply is
     * thrown as Retrofit's HttpException, so callers need a try/catch or runCatching around it.
     */
    @POST("Shared/ListPamServices")
    suspend fun listPamServices(@Body request: AccessTokenRequest): SecondaryServicesResponse

    /**
     * api.request.MsisdnRequest is written in full to keep it apart from the imported api.request2
     * class of the same name.
     */
    @POST("Shared/GetSharedBundleDetails")
    suspend fun getSharedBundleDetails(@Body request: api.request.MsisdnRequest): SharedBundleResponse

    /**
     * Each Shared action answers with its own response type, so a result handler written for one
     * action does not accept another action's result.
     */
    @POST("Shared/GetBundleCode")
    suspend fun getBundleCode(@Body request: VerificationCodeRequest): ErrorCodeResponse

    @POST("Shared/AddSecondary")
    suspend fun addSecondary(@Body request: SecondaryLineRequest): ActionStatusMessage

    @POST("Shared/AddNewSecondaryNumber")
    suspend fun addNewSecondaryNumber(@Body request: SharedProductPurchaseRequest): ErrorStatusMessage

    @POST("Shared/UpdateSharingQuota")
    suspend fun updateSharingQuota(@Body request: SharedQuotaUpdateRequest): IntegerStatusMessage

    @POST("Shared/ChangeQuota")
    suspend fun changeQuota(@Body request: SecondaryLineUpdateRequest): LongStatusMessage

    @POST("Shared/CancelSecondarySharing")
    suspend fun cancelSecondarySharing(@Body request: ProductRequest): LongStatusNotice

    /**
     * Sends api.request.ServiceActivationRequest, a different class from the app.request one that
     * BundleApi.getPinCode takes.
     */
    @POST("Shared/UnsubscribeSecondaryOnSpot")
    suspend fun unsubscribeSecondaryOnSpot(@Body request: api.request.ServiceActivationRequest): ReplyStatusMessage

    /**
     * Sends a ServiceLineRequest and answers with ServiceStatusMessage, the last of the Shared
     * calls' distinct response types.
     */
    @POST("Shared/RemovePendingSecondary")
    suspend fun removePendingSecondary(@Body request: ServiceLineRequest): ServiceStatusMessage
}

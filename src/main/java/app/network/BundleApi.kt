/*
 * Declares the Retrofit calls for line services and bundles. Each method takes one request object
 * as the POST body, which Retrofit's converter serialises, and returns a d_2 of the response type.
 * The interface keeps no state and does not require any call order.
 */
package app.network

import api.purchase.PurchaseRequest
import api.purchase.UnPurchaseRequest
import api.request2.LineDetailsRequest
import app.dto.NotificationResponse
import app.dto.SuccessMessageAckResponse
import app.dto.SuccessMessageResponse
import app.dto.SuccessMessageStatusResponse
import app.request.BundleChangeRequest
import app.request.BundleSubscriptionRequest
import app.request.ServiceActivationRequest
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import retrofit2.http.Body
import retrofit2.http.POST
import tb.d_2

/**
 * Service and bundle calls on the MOB host. Each path is "<Method>/<ActionID>", which
 * SignedRequestInterceptor copies into the signed body before sending it to Default/Get.
 */
interface BundleApi {

    /**
     * ServiceApi.getServices has the same name but posts PrepaidPay/GetTransferAmounts on the WSI
     * host; this one posts Services/GetServices.
     */
    @POST("Services/GetServices")
    fun getServices(@Body request: LineDetailsRequest): d_2<List<AlfaServiceDTO>>

    @POST("Bundles/ModifyBundle")
    fun modifyBundle(@Body request: BundleChangeRequest): d_2<SuccessMessageResponse>

    @POST("Bundles/RenewBundle")
    fun renewBundle(@Body request: BundleSubscriptionRequest): d_2<SuccessMessageAckResponse>

    /**
     * Subscribe and Unsubscribe answer with the same response type, so both results can be read
     * the same way.
     */
    @POST("Services/Subscribe")
    fun subscribeService(@Body request: PurchaseRequest): d_2<SuccessMessageStatusResponse>

    @POST("Services/Unsubscribe")
    fun unsubscribeService(@Body request: UnPurchaseRequest): d_2<SuccessMessageStatusResponse>

    /**
     * Takes app.request.ServiceActivationRequest, not the api.request class of the same name that
     * ServiceApi.unsubscribeSecondaryOnSpot sends.
     */
    @POST("Services/GetPinCode")
    fun getPinCode(@Body request: ServiceActivationRequest): d_2<NotificationResponse>
}

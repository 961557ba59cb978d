/*
 * Drives the app's own Retrofit user and listing APIs, taken from the application's component,
 * straight against the backend that AppDriver starts, with no screens involved. Each test signs in
 * with signIn to get an access token, then makes blocking calls and checks either the decoded
 * reply or, through errorStatus, the status carried in a failing call's error body. The backend
 * keeps its subscribers' state between calls, so the order of steps within a test matters: a
 * balance is read before and after a recharge, and a password is changed before the old one is
 * tried again.
 */
package app.network

import api.purchase.PurchaseRequest
import api.request2.ChangePasswordRequest
import api.request2.ForgotPasswordMessageRequest
import api.request2.MsisdnRequest
import api.request2.BalanceRequest
import api.request2.ResultCountRequest
import api.request2.SendDeviceTokenRequest
import app.crypto2.BlankKeyCipher
import app.dto.AccountDetailsDto
import app.dto.ErrorResponseDto
import app.dto.ScratchCardRechargeBody
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** The app's Retrofit/OkHttp chain, as AppComponent builds it (interceptors, cipher, Gson, call adapter), against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class BackendChainTest {

    companion object {
        // KeyedCipher's key and IV are blank as given, so BlankKeyCipher passes CipherEngine the same.
        private val cipher = BlankKeyCipher()

        /**
         * Starts the backend once for the class, and the component's chain sends its calls there.
         */
        @BeforeClass @JvmStatic fun start() { app.driver.AppDriver.backend() }
    }

    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    // The program's own chain, as AppComponent builds it for the manifest's application.
    private val component = (RuntimeEnvironment.getApplication() as com.selnenia.alfa.app.App).appComponent
    private val userApi = component.userApi.get()
    private val listingApi = component.listingApi.get()

    /**
     * Returns -1 when the call succeeds, so any expected status then fails its assertion. On an
     * HttpException it parses the error body and gives its status, and any other exception passes
     * through to the test.
     */
    private fun errorStatus(call: () -> Unit): Int = try {
        call(); -1
    } catch (e: HttpException) {
        gson.fromJson(e.response()!!.errorBody()!!.string(), ErrorResponseDto::class.java).error!!.status
    }

    private fun signIn(number: String = "70123456", password: String = "Passw0rd!"): String =
        userApi.signin(SendDeviceTokenRequest(number, password, null)).blockingFirst().accessToken!!

    @Test
    fun signInReadsProfileAndWrongPasswordIsRefused() {
        val token = signIn()
        val profile = userApi.getProfile(MsisdnRequest(token, null)).blockingFirst()
        assertEquals("Rami", profile.profile.firstName)
        assertEquals(2003, errorStatus { userApi.signin(SendDeviceTokenRequest("70123456", "wrong", null)).blockingFirst() })
        assertEquals(103, errorStatus { userApi.getProfile(MsisdnRequest("expired", null)).blockingFirst() })
    }

    @Test
    fun rechargeRaisesBalanceAndSubscriptionAddsService() {
        val token = signIn()
        // Called again after each change, so every reading reflects the backend's current balance.
        fun balance(): String? = userApi.getAccountDetails(MsisdnRequest(token, "70123456")).blockingFirst().let(AccountDetailsDto::currentBalance)
        val before = balance()
        userApi.scratchCardRecharge(ScratchCardRechargeBody("70123456", "55556666777788")).blockingFirst()
        // The card adds 22.73 to the balance: 12.50 before the recharge and 35.23 after it.
        assertEquals("$ 12.50", before)
        assertEquals("$ 35.23", balance())
        assertEquals(2010, errorStatus { userApi.transferCredit(api.request2.CreditTransferRequest(token, "5", "0000", "71987654")).blockingFirst() })
        // Using the same card number a second time is refused with its own status.
        assertEquals(2041, errorStatus { userApi.scratchCardRecharge(ScratchCardRechargeBody("70123456", "55556666777788")).blockingFirst() })

        val number = cipher.encrypt("70123456")
        // The number and the other value are both encrypted before the call. subscribe is a lambda
        // so that the same purchase can be repeated.
        val subscribe = { listingApi.subscribeService(PurchaseRequest(token, number, "TUNES", cipher.encrypt(""), "Prepaid", null, null, null, true)).blockingFirst() }
        assertTrue(subscribe().successMessage!!.contains("active"))
        // The subscription takes 1.00 from the 35.23 left by the recharge.
        assertEquals("$ 34.23", balance())
        // Subscribing to the same service a second time is refused.
        assertEquals(2051, errorStatus { subscribe() })
    }

    @Test
    fun forgottenPasswordIsChangedWithTheCodeAndBillsMakeTheAmountDue() {
        // These statuses come back in a successful reply rather than an HttpException, so they are
        // read directly.
        assertEquals(2056, userApi.getForgotPasswordMessage(ForgotPasswordMessageRequest("70000000")).blockingFirst().status)
        assertEquals(2026, userApi.getForgotPasswordMessage(ForgotPasswordMessageRequest("71987654")).blockingFirst().status)
        assertEquals(2004, errorStatus { userApi.changePassword(ChangePasswordRequest("71987654", "wrong", null, "NewPass1")).blockingFirst() })
        val token = userApi.signin(SendDeviceTokenRequest("71987654", "Secret#99", null)).blockingFirst().accessToken!!
        // With the signed-in token and no old password, the change goes through.
        userApi.changePassword(ChangePasswordRequest("71987654", null, token, "NewPass1")).blockingFirst()
        // After the change, the old password is refused with the same status as any wrong
        // password.
        assertEquals(2003, errorStatus { signIn("71987654", "Secret#99") })
        val status = userApi.getPaymentStatus(BalanceRequest(signIn("71987654", "NewPass1"))).blockingFirst()
        assertEquals("11100" to "60.10", status.successCode to status.billBalance)
        // Uses the token taken before the password change, and the backend still accepts it and
        // lists two bills.
        assertEquals(listOf("B-2024-12", "B-2025-01"), userApi.getBills(ResultCountRequest(3, token, "71987654")).blockingFirst().map { it.getBillNumber() })
    }
}

/*
 * Serves account details and line profile data from encrypted caches held in fields, and requests
 * them from ServiceApi and AlfaApiService when a cache is empty or stale. A cache entry counts as
 * current only while session.getSessionKey() equals the key that getServiceFlow stored in
 * profileCrypto on its last fetch. getServiceFlow also writes plan, bundle and line-type values
 * into the session user and stores an encrypted copy of the MsisdnDetails in profileCache.
 * getCachedProfile and getCachedDetails build decrypted copies on each read. getConfigFlow and
 * getTransactionFlow read those caches, and getProfileFlow chains onto getServiceFlow.
 */
package app.alfa.bindings

import api.request2.ContactFetchDetailsRequest
import api.request2.MsisdnQueryRequest
import api.request2.MsisdnRequest
import api.request2.ReturnFleetRequest
import app.alfa.lambdas.FragmentActionLambda
import app.crypto.EncryptedStringProperty
import app.crypto.EncryptedValues
import app.dto.AccountDetailsDto
import app.dto.MsisdnDetails
import app.dto.MyServiceResponse
import app.dto.PlanBundle
import app.model.FeatureFlags
import app.roaming.RoamingHelper
import com.google.gson.Gson
import app.crypto2.StringCipher
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import app.network.AlfaApiService
import app.network.ServiceApi
import repository.ServiceProvider
import entity.AccountSummary
import repository.SettingsStore
import app.utils.ContextUtils

class ProfileRepository(
    val api: ServiceApi,
    val leoApi: AlfaApiService,
    val session: SettingsStore,
    val localEncryptor: StringCipher,
    val gson: Gson,
    val linePermissionsRepository: LinePermissionsRepository
) : ServiceProvider {

    /**
     * Holds the session key, encrypted with localEncryptor, recorded at the last getServiceFlow
     * fetch; getCachedLanguageTag decrypts it for every staleness check.
     */
    val profileCrypto = EncryptedStringProperty(localEncryptor)
    /**
     * offer holds the encrypted AccountDetailsDto that getCachedDetails reads; it starts null, so
     * getCachedDetails returns null until offer is assigned.
     */
    val detailsCrypto = EncryptedValues().apply {
        encryptor = localEncryptor
        offer = null
    }
    /**
     * primary carries the cipher and secondary the encrypted MsisdnDetails copy written by
     * getServiceFlow; secondary starts null, so getCachedProfile returns null before the first
     * fetch.
     */
    val profileCache = RoamingHelper(5, 0.toByte()).apply {
        primary = localEncryptor
        secondary = null
    }
    /**
     * When true, getWalletFlow emits Unit at once and skips both the session check and any
     * request.
     */
    var refreshing = false
    /**
     * Gson JSON of FeatureFlags that getProfileFlow reuses in place of a permission lookup; while
     * it is null, getProfileFlow always takes the lookup path.
     */
    var cachedProfileJson: String? = null

    override fun getProfileFlow(): tb.d_2<FeatureFlags?> {
        return getServiceFlow().f({
            // Takes the permission lookup when the JSON is missing, parses to null, or the session
            // key no longer matches the cached key. fetchPermissions(false) lets
            // LinePermissionsRepository return its stored list. The reuse branch parses the JSON a
            // second time.
            if (cachedProfileJson == null || gson.fromJson(cachedProfileJson, FeatureFlags::class.java) == null || session.getSessionKey() != getCachedLanguageTag()) {
                Gb.u_2(linePermissionsRepository.fetchPermissions(false), LinePermissionLookup(this))
            } else {
                tb.d_2.g(gson.fromJson(cachedProfileJson, FeatureFlags::class.java)!!)
            }
        }, Integer.MAX_VALUE)
    }

    override fun getConfigFlow(): tb.d_2<Pair<AccountDetailsDto?, MsisdnDetails?>> {
        val now = session

        // With notifications disabled, the flow emits Pair(null, null) and reads neither cache.
        if (!now.isNotificationsEnabled()) {
            return tb.d_2.g(Pair(null, null))
        }

        // This is the fast path: both caches are filled, the cached key equals the session key,
        // and the device ID is non-empty.
        if (getCachedDetails() != null && now.getSessionKey() == getCachedLanguageTag() && now.getDeviceId().isNotEmpty() && getCachedProfile() != null && now.getSessionKey() == getCachedLanguageTag()) {
            return tb.d_2.g(Pair(getCachedDetails()!!, getCachedProfile()!!))
        }

        // Polls every second until the cached details and profile are available
        val unit = TimeUnit.SECONDS
        val scheduler = cc.a_2.a
        Z4.d_2.m(unit, "unit is null")
        Z4.d_2.m(scheduler, "scheduler is null")
        // The delay and the period both come out to 1, because Math.max(0L, 1L) is 1.
        val ticks = Gb.s_2(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler)
        // The predicate repeats the fast-path check on each tick and reads session afresh each
        // time, so the flow waits until the caches are filled and the key matches.
        val ready = Gb.k(ticks) { _: Long ->
            getCachedDetails() != null && session.getSessionKey() == getCachedLanguageTag() && session.getDeviceId().isNotEmpty() && getCachedProfile() != null && session.getSessionKey() == getCachedLanguageTag()
        }
        val ticked = Gb.u_2(ready) { _: Long -> Unit }
        Z4.d_2.m(Unit, "defaultItem is null")
        val settled = Gb.h_2(ticked, Unit)
        // The !! calls rely on the readiness predicate having just seen both caches as non-null.
        return Fb.a_2(settled) { _: Unit ->
            tb.d_2.g(Pair(getCachedDetails()!!, getCachedProfile()!!))
        }
    }

    override fun getCampaignSource(): Gb.o_2<Unit> {
        return Gb.o_2(CacheResetCallable(this))
    }

    override fun getSessionSource(): Gb.u_2<*, AccountDetailsDto> {
        val details = session
        // Requests account details for the current session key and number without checking any
        // cache; getTransactionFlow and reloadAccountDetails both go through here.
        val source = api.getAccountDetails(MsisdnRequest(details.getSessionKey(), details.getCurrentNumber()))
        // The result of MultiActionLambda(0, this) is cast back to AccountDetailsDto, so any other
        // return type throws ClassCastException.
        return Gb.u_2(Gb.D_2(source)) { dto: AccountDetailsDto -> MultiActionLambda(0, this)(dto) as AccountDetailsDto }
    }

    override fun getNoticeSource(): Gb.o_2<() -> Unit> {
        return Gb.o_2(CreatePaymentTokenCallback(this))
    }

    override fun getWalletFlow(): tb.d_2<Unit> {
        return if (refreshing) {
            tb.d_2.g(Unit)
        } else {
            refreshing = false
            // The Boolean from SessionCallable(0, this) picks the branch below. True sends an
            // isVpnAdmin request whose result goes to VoiceFlagUpdater; false passes Unit to
            // ClearFlagUpdater.
            Gb.o_2(SessionCallable(0, this) as Callable<Boolean>)
                .f({ isBusinessOrNeedToCheck: Boolean ->
                    if (isBusinessOrNeedToCheck) {
                        val source = api.isVpnAdmin(ReturnFleetRequest(session.getSessionKey(), session.getCurrentNumber() ?: ""))
                        Gb.u_2(source, VoiceFlagUpdater(this))
                    } else {
                        Gb.u_2(tb.d_2.g(Unit), ClearFlagUpdater(this))
                    }
                }, Integer.MAX_VALUE)
        }
    }

    override fun getTransactionFlow(): tb.d_2<AccountDetailsDto> {
        val details = getCachedDetails()
        val encrypted = session
        // Cached details are reused only while the cached key matches the session key and a device
        // ID is present; otherwise the details are fetched through getSessionSource.
        val source: tb.d_2<AccountDetailsDto> = if (details != null && encrypted.getSessionKey() == getCachedLanguageTag() && encrypted.getDeviceId().isNotEmpty()) {
            tb.d_2.g(getCachedDetails()!!)
        } else {
            // A key change clears the theme with setTheme(null) before the refetch; a cache miss
            // under a matching key leaves the theme as it is.
            if (encrypted.getSessionKey() != getCachedLanguageTag()) {
                encrypted.setTheme(null)
            }
            getSessionSource()
        }
        return source.f({ details: AccountDetailsDto ->
            if (session.biometricEnabled != null) {
                tb.d_2.g(details)
            } else {
                val request = MsisdnQueryRequest(session.getSessionKey(), session.getCurrentNumber() ?: "")
                Gb.u_2(api.queryMsisdn(request), RoamingInfoCallback(this, details))
            }
        }, Integer.MAX_VALUE)
    }

    override fun getAlertSource(): Gb.o_2<Boolean> {
        return Gb.o_2(SessionCallable(1, this) as Callable<Boolean>)
    }

    /** Fetches the account details again, past the cache; emits once they have arrived. */
    override fun reloadAccountDetails(): io.reactivex.Observable<Unit> = getSessionSource().map { }

    override fun getTokenSource(): Gb.u_2<*, app.dto.ContactFetchDetails> {
        val request = ContactFetchDetailsRequest(session.getSessionKey(), session.getCurrentNumber() ?: "")
        // The response goes through FragmentActionLambda(2, this), and the resulting source is
        // cast to the declared ContactFetchDetails type.
        return Gb.u_2(api.getContactFetchDetails(request), FragmentActionLambda(2, this)) as Gb.u_2<*, app.dto.ContactFetchDetails>
    }

    override fun fetchOffers(): tb.d_2<AccountSummary> =
        tb.d_2(leoApi.offersAndPromos().map { AccountSummary() })

    override fun getServiceFlow(): tb.d_2<MsisdnDetails?> {
        val cachedDetails = getCachedProfile()
        val encrypted = session
        // The cached profile is returned only while the key recorded at the last fetch still
        // equals the session key; a new session key forces both requests again.
        return if (cachedDetails != null && encrypted.getSessionKey() == getCachedLanguageTag()) {
            tb.d_2.g(getCachedProfile()!!)
        } else {
            val details = api.getMsisdnDetails(MsisdnRequest(encrypted.getSessionKey(), encrypted.getCurrentNumber()))
            val scheduler = cc.a_2.b
            // Requests the MSISDN details and the plan bundle names on the same scheduler and
            // pairs them, so the mapping below sees both responses together.
            val zipped = tb.d_2.o(details.j(scheduler), leoApi.planBundleCommercialNames().j(scheduler)) { t1: MsisdnDetails, t2: List<PlanBundle> ->
                Pair(t1, t2)
            }
            Gb.u_2(Gb.D_2(zipped)) { response: Pair<MsisdnDetails, List<PlanBundle>> ->
                val details = response.first
                val encryptedContext = session
                val key = encryptedContext.getSessionKey()
                // Records the key these details belong to, which every staleness check in this
                // class compares against. A null session key leaves encryptedValue null, so later
                // checks compare null with null and count as a match.
                profileCrypto.encryptedValue = key?.let { ContextUtils.encrypt(it, profileCrypto.encryptor) }

                val user = encryptedContext.getUser2()
                if (user != null) {
                    user.mobilePlan = details.planName
                    user.mobileBundle = details.bundleName?.trim()
                    user.isVerified = details.isVerified ?: false
                    // Traced for lineType 7: isActive is true, isNewUser is false, loginAttempts
                    // is 7, and setPushEnabled gets false. For lineType 8, push is enabled. For a
                    // null lineType, every flag is false and loginAttempts is 0.
                    user.isActive = details.lineType != null && details.lineType == 7
                    user.isNewUser = details.lineType != null && details.lineType == 3
                    user.loginAttempts = details.lineType ?: 0
                }
                // setUser is called even when getUser2 returned null.
                encryptedContext.setUser(user)
                encryptedContext.setPushEnabled(details.lineType != null && details.lineType == 8)

                // Re-reads the user saved just above, so the avatar match uses the trimmed bundle
                // name.
                val plans = session.getUser2()
                if (plans != null) {
                    // avatarUrl takes the name of the first bundle whose plan and bundle equal the
                    // user's, ignoring case. For mobilePlan "Gold" and mobileBundle "Max", a
                    // PlanBundle with plan "GOLD" and bundle "max" matches; with no match,
                    // avatarUrl becomes null.
                    plans.avatarUrl = response.second.firstOrNull { bundle -> bundle.plan.equals(plans.mobilePlan, ignoreCase = true) && bundle.bundle.equals(plans.mobileBundle, ignoreCase = true) }?.name
                }
                session.setUser(plans)

                val cipher = profileCache.primary as StringCipher
                // Caches an encrypted copy: each string field goes through ContextUtils.encrypt,
                // while id, lineType and isVerified are stored as given. getCachedProfile reverses
                // this field by field.
                profileCache.secondary = MsisdnDetails(
                    details.id,
                    details.bundleName?.let { s2 -> ContextUtils.encrypt(s2, cipher) },
                    details.lineType,
                    details.msisdn?.let { s2 -> ContextUtils.encrypt(s2, cipher) },
                    details.planName?.let { s2 -> ContextUtils.encrypt(s2, cipher) },
                    details.label?.let { s2 -> ContextUtils.encrypt(s2, cipher) },
                    details.reference?.let { s2 -> ContextUtils.encrypt(s2, cipher) },
                    details.isVerified,
                    details.description?.let { s2 -> ContextUtils.encrypt(s2, cipher) }
                )
                // Emits the plaintext details, not the encrypted copy.
                details
            }
        }
    }

    /**
     * Decrypts every string field at each call. secondaryNumberValue and showARMI are copied as stored.
     */
    fun getCachedDetails(): AccountDetailsDto? {
        val cipher = detailsCrypto
        // A null offer means nothing is cached, and the method returns null before it touches the
        // encryptor.
        val raw = cipher.offer ?: return null

        // encryptor is set to localEncryptor at construction; the !! throws if it has since been
        // set to null.
        val encryptor = cipher.encryptor!!
        return AccountDetailsDto(
            currentBalance = raw.currentBalance?.let { ContextUtils.decrypt(it, encryptor) },
            mobileNumber = raw.mobileNumber?.let { ContextUtils.decrypt(it, encryptor) },
            serviceInformation = raw.serviceInformation?.map { item ->
                MyServiceResponse(
                    serviceDetails = item.serviceDetails?.map { detail ->
                        MyServiceResponse.ServiceDetails(
                            consumptionUnitValue = detail.consumptionUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                            consumptionValue = detail.consumptionValue?.let { ContextUtils.decrypt(it, encryptor) },
                            descriptionValue = detail.descriptionValue?.let { ContextUtils.decrypt(it, encryptor) },
                            extraConsumptionAmountUSDValue = detail.extraConsumptionAmountUSDValue?.let { ContextUtils.decrypt(it, encryptor) },
                            extraConsumptionUnitValue = detail.extraConsumptionUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                            extraConsumptionValue = detail.extraConsumptionValue?.let { ContextUtils.decrypt(it, encryptor) },
                            packageUnitValue = detail.packageUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                            packageValue = detail.packageValue?.let { ContextUtils.decrypt(it, encryptor) },
                            validityDateValue = detail.validityDateValue?.let { ContextUtils.decrypt(it, encryptor) },
                            secondaryValue = detail.secondaryValue?.map { secondary ->
                                MyServiceResponse.SecondaryDetails(
                                    secondary.bundleNameValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.consumptionUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.consumptionValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.extraConsumptionAmountUSDValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.extraConsumptionUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.extraConsumptionValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.quotaUnitValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.quotaValue?.let { ContextUtils.decrypt(it, encryptor) },
                                    secondary.secondaryNumberValue
                                )
                            }
                        )
                    },
                    serviceName = item.serviceName?.let { ContextUtils.decrypt(it, encryptor) },
                    showARMI = item.showARMI
                )
            },
            subType = raw.subType?.let { ContextUtils.decrypt(it, encryptor) },
            type = raw.type?.let { ContextUtils.decrypt(it, encryptor) }
        )
    }

    /**
     * Returns the session key recorded by the last getServiceFlow fetch, or null when none is
     * recorded.
     */
    fun getCachedLanguageTag(): String? {
        val cipher = profileCrypto
        return cipher.encryptedValue?.let { ContextUtils.decrypt(it, cipher.encryptor) }
    }

    fun getCachedProfile(): MsisdnDetails? {
        // The cast accepts a null secondary and returns null; a value of any other type would
        // throw ClassCastException.
        val details = profileCache.secondary as MsisdnDetails? ?: return null
        val encryptor = profileCache.primary as StringCipher
        return MsisdnDetails(
            details.id,
            details.bundleName?.let { ContextUtils.decrypt(it, encryptor) },
            details.lineType,
            details.msisdn?.let { ContextUtils.decrypt(it, encryptor) },
            details.planName?.let { ContextUtils.decrypt(it, encryptor) },
            details.label?.let { ContextUtils.decrypt(it, encryptor) },
            details.reference?.let { ContextUtils.decrypt(it, encryptor) },
            details.isVerified,
            details.description?.let { ContextUtils.decrypt(it, encryptor) }
        )
    }
}

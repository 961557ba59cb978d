/*
 * Stores app settings and session data in shared preferences through property delegates, each
 * bound to a key from the preference cache. Plain values go through TaggedDelegate, while tokens,
 * numbers and the user record are stored encrypted with the shared cipher. Most public methods
 * read or write a single backing field, so a getter and a setter share state only through the key
 * they both touch. Phone numbers and access tokens are kept as two parallel lists matched by
 * index, which putPair, setNickname and clearSession always write together. The user is stored as
 * encrypted JSON, written by setUser and rebuilt by getUser2, and commit runs a one-time migration
 * keyed on the stored build stamp.
 */
package app.alfa.bindings

import app.roaming.PostpaidRoamingObserver
import android.content.SharedPreferences
import app.crypto2.StringCipher
import app.data.mapping.PreferenceCache
import app.location.TaggedDelegate
import app.model.User
import app.storage.EncryptedPreferences
import app.task.EncryptedStringList
import app.utils.ContextUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import app.secure.EncryptedString
import java.io.StringReader
import altavia.AliasState
import repository.SettingsStore

class AppPreferences(
    private val prefUtils: PreferenceCache,
    encryptor: StringCipher,
    preferences: SharedPreferences,
) : SettingsStore {
    /**
     * isPremium reads this value and clearHistory sets it to false; nothing in this class sets it
     * back to true.
     */
    private var isFirstTime: Boolean by TaggedDelegate(prefUtils.firstTime)
    private var prefStorageVersion: Int by TaggedDelegate(prefUtils.storageVersion)
    /**
     * Holds the last build stamp written by commit, which compares it against fixed thresholds to
     * choose a migration.
     */
    private var prefBuildVersion: Int by TaggedDelegate(prefUtils.version)

    /**
     * Encrypted session token: getSessionKey reads it, and setRefreshToken and setActiveLine
     * overwrite it.
     */
    private var accessToken by EncryptedString(prefUtils.accessToken, encryptor)
    /**
     * Fallback that getCurrentNumber returns when no stored user has a phone number; setName
     * writes it.
     */
    private var tentativeNextPhoneNumber by EncryptedString(prefUtils.tentativeNextPhone, encryptor)
    /**
     * Carries the key for the encrypted user JSON and its cipher, which getUser2 and setUser reach
     * through user.pref and user.encryptor.
     */
    private val user = PostpaidRoamingObserver(prefUtils.user, encryptor)
    /**
     * Gives setEmail and getDeviceId direct access to the raw preferences and the cipher for the
     * pref_user_option key.
     */
    private val userOption = EncryptedPreferences(preferences, encryptor)

    /**
     * setPhone writes this value, phoneNumber exposes it, and logout blanks it.
     */
    private var primaryAccountNumber by EncryptedString(prefUtils.primaryAccountNumber, encryptor)

    // The JVM setter names below keep the private accessors apart from the public setters.
    @set:JvmName("storeLanguage")
    private var language: String by TaggedDelegate(prefUtils.language)
    /**
     * Only resetSettings writes this, and always to true.
     */
    private var userChangedLanguage: Boolean by TaggedDelegate(prefUtils.userChangedLanguage)

    /**
     * Index i of this list pairs with index i of accessTokens, so a change to either list must
     * keep both in step.
     */
    @set:JvmName("storePhoneNumbers")
    private var phoneNumbers by EncryptedStringList(prefUtils.phoneNumbers, encryptor)
    @set:JvmName("storeAccessTokens")
    private var accessTokens by EncryptedStringList(prefUtils.accessTokens, encryptor)

    private var startupSoundEnabled: Boolean by TaggedDelegate(prefUtils.startupSound)
    /**
     * overrideFlag, pendingPhone and verificationCode are plain fields with no delegate, so they
     * live only as long as this instance and are not written to preferences.
     */
    private var overrideFlag = false
    private var pendingPhone = ""
    override var verificationCode = ""

    private var hasRefusedNotificationsPermission: Boolean by TaggedDelegate(prefUtils.hasRefusedNotificationsPermission)
    private var useChatBot: Boolean by TaggedDelegate(prefUtils.useChatBot)
    private var isPostpaidMBB: Boolean by TaggedDelegate(prefUtils.postpaidMbb)
    private var showAlfaApps: Boolean by TaggedDelegate(prefUtils.showApps)
    private var splashAsset: String by TaggedDelegate(prefUtils.splashAsset)

    /**
     * Returns the in-memory value last passed to setSecret, or an empty string if none was set.
     */
    override fun getAccessToken2(): String = pendingPhone

    override fun isOnboardingDone(): Boolean {
        return showAlfaApps
    }

    override fun getValueFor(
        number: String
    ): String? {
        // Looks the number up in the phone list and returns the token at the same index. Example:
        // numbers [a, b] with tokens [x, y] give y for b. An unknown number gives index -1, and
        // getOrNull(-1) yields null.
        val key_idx = getFavorites().indexOf(number)
        return getHistory().getOrNull(key_idx)
    }

    override fun isNotificationsEnabled(): Boolean {
        // True once any non-empty access token is stored.
        return getSessionKey().isNotEmpty()
    }

    override fun clearCache() {
        prefStorageVersion = 1
    }

    override fun setRefreshToken(
        token: String
    ) {
        accessToken = token
    }

    /**
     * Tri-state read of the optional flag: t and f map to true and false. Anything else reads as
     * null, including the empty string that setTheme(null) writes.
     */
    override val biometricEnabled: Boolean?
        get() = when (prefUtils.optionalFlag.get()) {
            "t" -> true
            "f" -> false
            else -> null
        }

    override fun setEmail(value: String) {
        with(userOption) {
            // commit returns only after the write finishes, unlike apply.
            val editor = preferences.edit()
            editor.putString("pref_user_option", ContextUtils.encrypt(value, encryptor))
            editor.commit()
        }
    }

    override val isDarkMode: Boolean
        get() = hasRefusedNotificationsPermission

    override var isPinEnabled: Boolean
        get() = useChatBot
        set(value) {
            useChatBot = value
        }

    override fun resetSettings() {
        userChangedLanguage = true
    }

    override fun getUser2(): User? {
        // A non-String stored value makes this cast throw, and that happens outside the try blocks
        // below.
        val pref = user.pref.get() as String
        val rawUser = ContextUtils.decrypt(pref, user.encryptor)

        // An empty decrypted record means no user is stored.
        if (rawUser.isBlank()) {
            return null
        }

        // Lenient mode makes the reader accept loosely formed JSON instead of failing on it.
        val jsonReader = JsonReader(StringReader(rawUser)).also {
            it.isLenient = true
        }
        // Each parse failure is logged and becomes a null user. This includes a top-level value
        // that is not an object, for which asJsonObject throws IllegalStateException.
        val jsonObject = try {
            Streams.parse(jsonReader).asJsonObject
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } catch (e: JsonIOException) {
            e.printStackTrace()
            null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            null
        } ?: return null

        // If a boolean or int key is missing, get returns null and the asBoolean or asInt call
        // throws. The catch below then returns null rather than a partly filled user.
        return try {
            User(
                accessToken = PostpaidRoamingObserver.getString(jsonObject, "accessToken"),
                firstName = PostpaidRoamingObserver.getString(jsonObject, "firstName"),
                lastName = PostpaidRoamingObserver.getString(jsonObject, "lastName"),
                email = PostpaidRoamingObserver.getString(jsonObject, "email"),
                phoneNumber = PostpaidRoamingObserver.getString(jsonObject, "phoneNumber"),
                msisdn = PostpaidRoamingObserver.getString(jsonObject, "msisdn"),
                lineType = PostpaidRoamingObserver.getStringOrNull(jsonObject, "lineType"),
                mobilePlan = PostpaidRoamingObserver.getStringOrNull(jsonObject, "alfaPlan"),
                mobileBundle = PostpaidRoamingObserver.getStringOrNull(jsonObject, "alfaBundle")
            ).apply {
                // The JSON keys differ from the property names. They must stay identical to the
                // keys written in setUser, or stored users stop loading.
                isVerified = jsonObject.get("isMOT").asBoolean
                isActive = jsonObject.get("isBusinessNonVPN").asBoolean
                isNewUser = jsonObject.get("isBusinessVPN").asBoolean
                isPhoneVerified = jsonObject.get("isVPNAdmin").asBoolean
                loginAttempts = jsonObject.get("memberType").asInt
                sessionId = PostpaidRoamingObserver.getStringOrNull(jsonObject, "hint")
                refreshToken = PostpaidRoamingObserver.getStringOrNull(jsonObject, "altMobileNumber")
                deviceId = PostpaidRoamingObserver.getStringOrNull(jsonObject, "address")
                countryCode = PostpaidRoamingObserver.getStringOrNull(jsonObject, "occupation")
                language = PostpaidRoamingObserver.getStringOrNull(jsonObject, "preferredLanguage")
                avatarUrl = PostpaidRoamingObserver.getStringOrNull(jsonObject, "userPlanCommercialName")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The stored int is an enum ordinal, and an index outside the entries falls back to Default.
     * Reordering the AliasState entries changes what stored values mean.
     */
    override val locale: AliasState
        get() = AliasState.entries.getOrNull(
            prefUtils.launcherIcon.get() as Int
        ) ?: AliasState.Default

    override fun clearSession() {
        // Clears both parallel lists together so they stay aligned.
        setAccessTokens(emptyList())
        setPhoneNumbers(emptyList())
    }

    override fun setBiometric(enabled: Boolean) {
        // Kept only in memory; isSubscribed returns it.
        overrideFlag = enabled
    }

    override fun getDeviceId(): String {
        with(userOption) {
            val encryptedOptionId =
                preferences.getString("pref_user_option", "")

            // The empty default reaches decrypt when nothing has been stored under
            // pref_user_option.
            return encryptedOptionId?.let { ContextUtils.decrypt(it, encryptor) } ?: "" }
    }

    /**
     * Replaces only the token list, so callers must pair it with setPhoneNumbers to keep the
     * indices aligned.
     */
    fun setAccessTokens(
        points: List<String>
    ) {
        accessTokens = points
    }

    fun setPhoneNumbers(points: List<String>) {
        phoneNumbers = points
    }

    override fun getAppLanguage(): String = language

    override fun isVerified(): Boolean {
        return isPostpaidMBB
    }

    override fun setPhone(
        phone: String
    ) {
        primaryAccountNumber = phone
    }

    override val phoneNumber: String?
        get() = primaryAccountNumber

    /**
     * A new number is appended together with its token; a stored number gets its token replaced
     * at the same index. Both lists are then written back.
     */
    override fun putPair(
        number: String,
        accessToken: String
    ) {
        val favorites = getFavorites().toMutableList()
        val tokens = getHistory().toMutableList()

        // Example: numbers [a, b] with tokens [x, y]. putPair(c, z) appends, giving [a, b, c] and
        // [x, y, z]. A later putPair(a, w) turns the tokens into [w, y, z].
        val key_idx = favorites.indexOf(number)
        if (key_idx == -1) {
            favorites.add(number)
            tokens.add(accessToken)
        } else if (key_idx < tokens.size) {
            tokens[key_idx] = accessToken
        }

        phoneNumbers = favorites

        accessTokens = tokens
    }

    override fun getCount(): Int {
        return prefStorageVersion
    }
    override fun commit() {
        // The stored stamp is already current, so the migration has run and nothing is done.
        if (prefBuildVersion == 20050281) {
            return
        }

        // Stamps at or below 50203 drop the stored user, and stamps above that up to 20050262 only
        // set RechargeActionCallback.upgradePending. Example: a stored 50000 clears the user, a
        // stored 20050000 sets the flag, and a stored 20050300 is only restamped.
        if (prefBuildVersion <= 50203) {
            setUser(null)
        } else if (prefBuildVersion <= 20050262) {
            RechargeActionCallback.upgradePending = true
        }

        // Stamping after the branch means later calls return at the first check.
        prefBuildVersion = 20050281
    }

    override fun setAnalyticsEnabled(
        analyticsEnabled: Boolean
    ) {
        showAlfaApps = analyticsEnabled
    }

    override fun setPushEnabled(
        enabled: Boolean
    ) {
        isPostpaidMBB = enabled
    }

    override fun isBackupEnabled(): Boolean {
        return startupSoundEnabled
    }

    override fun setTheme(value: Boolean?) {
        // Encodes the tri-state that biometricEnabled decodes.
        val stringOrNull = when (value) {
            true -> "t"
            false -> "f"
            null -> ""
        }
        prefUtils.optionalFlag.set(stringOrNull)
    }

    override fun setLocale(state: AliasState) {
        prefUtils.launcherIcon.set(state.ordinal)
    }

    override fun setUser(userData: User?) {
        // The keys written here are the ones getUser2 reads, and loginAttempts is stored as a
        // number under memberType.
        val string = userData?.let {
            val json = JsonObject().apply {
                addProperty("accessToken", it.accessToken)
                addProperty("firstName", it.firstName)
                addProperty("lastName", it.lastName)
                addProperty("email", it.email)
                addProperty("phoneNumber", it.phoneNumber)
                addProperty("msisdn", it.msisdn)
                addProperty("lineType", it.lineType)
                addProperty("alfaPlan", it.mobilePlan)
                addProperty("alfaBundle", it.mobileBundle)
                addProperty("isMOT", it.isVerified)
                addProperty("isBusinessNonVPN", it.isActive)
                addProperty("isBusinessVPN", it.isNewUser)
                addProperty("isVPNAdmin", it.isPhoneVerified)
                add("memberType", JsonPrimitive(it.loginAttempts))
                addProperty("hint", it.sessionId)
                addProperty("altMobileNumber", it.refreshToken)
                addProperty("address", it.deviceId)
                addProperty("occupation", it.countryCode)
                addProperty("preferredLanguage", it.language)
                addProperty("userPlanCommercialName", it.avatarUrl)
            }.toString()
            ContextUtils.encrypt(json, user.encryptor)
        }

        // A null user stores an empty string rather than removing the key.
        user.pref.set(string ?: "")
    }

    override fun getCurrentNumber(): String? {
        // Each call decrypts and parses the stored user again.
        val phoneNumber = getUser2()?.phoneNumber
        return phoneNumber ?: tentativeNextPhoneNumber
    }

    override fun setName(number: String) {
        tentativeNextPhoneNumber = number
    }

    override fun setSecret(value: String) {
        pendingPhone = value
    }

    override fun getRegion() = splashAsset

    override fun isSubscribed(): Boolean {
        return overrideFlag
    }

    // The active line is the number the session works on; line ids line up with the numbers.
    override fun setActiveLine(lineId: String) = setRefreshToken(lineId)

    /**
     * Returns the access token list, which lines up by index with getFavorites.
     */
    override fun getLineIds(): List<String> = getHistory()

    override fun getUserCode(): String? = getUser2()?.msisdn

    override fun getFavorites(): List<String> {
        return phoneNumbers
    }

    override fun setNickname(
        number: String
    ) {
        // Removes the number and the token at the same index. An unknown number leaves both lists
        // as they were, though both are still written back.
        val favorites = getFavorites().toMutableList()
        val accessToken = getHistory().toMutableList()

        val key_idx = favorites.indexOf(number)
        if (key_idx != -1) {
            favorites.removeAt(key_idx)
            accessToken.removeAt(key_idx)
        }
        phoneNumbers = favorites
        accessTokens = accessToken
    }

    override fun setLanguage(value: String) {
        language = value
    }

    override fun setAvatar(url: String) {
        splashAsset = url
    }

    override fun isPremium(): Boolean {
        return isFirstTime
    }

    override fun markSeen() {
        hasRefusedNotificationsPermission = true
    }

    /**
     * Clears the access token, the pref_user_option value, the user, the primary number and the
     * optional flag. The number and token lists, the language and the other flags are kept.
     */
    override fun logout() {
        setRefreshToken("")
        setEmail("")
        setUser(null)
        setPhone("")
        setTheme(null)
    }

    override fun getHistory(): List<String> {
        return accessTokens
    }

    override fun getSessionKey(): String {
        return accessToken
    }

    override fun clearHistory() {
        // The only writer of isFirstTime in this class; isPremium reads it.
        isFirstTime = false
    }
}

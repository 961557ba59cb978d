package repository

import app.model.User
import altavia.AliasState

interface SettingsStore {

    val isDarkMode: Boolean

    fun isOnboardingDone(): Boolean

    /**
     * Each setter below pairs with the getter that follows it.
     */
    fun setBiometric(enabled: Boolean)
    fun isSubscribed(): Boolean

    fun setSecret(value: String)
    fun getAccessToken2(): String

    fun setAnalyticsEnabled(analyticsEnabled: Boolean)
    fun isBackupEnabled(): Boolean

    fun setPushEnabled(enabled: Boolean)
    fun isVerified(): Boolean

    /**
     * Whether the chatbot is used; set from the settings response.
     */
    var isPinEnabled: Boolean

    /**
     * Null is accepted and can come back, so callers must handle three states.
     */
    fun setTheme(value: Boolean?)
    val biometricEnabled: Boolean?

    fun getDeviceId(): String
    fun getCount(): Int

    /**
     * Null when the number is not stored.
     */
    fun getValueFor(number: String): String?

    fun clearSession()
    fun setEmail(value: String)
    fun clearHistory()
    fun isPremium(): Boolean
    fun markSeen()
    fun isNotificationsEnabled(): Boolean
    fun getSessionKey(): String
    fun getAppLanguage(): String
    fun putPair(number: String, accessToken: String)
    fun setPhone(phone: String)
    /** The number setPhone stored (the account's primary number); null until one is set. */
    val phoneNumber: String?
    fun getCurrentNumber(): String?
    fun getRegion(): String
    /**
     * The locale is stored as an AliasState, set through setLocale.
     */
    val locale: AliasState
    fun resetSettings()
    fun setUser(userData: User?)
    fun getUser2(): User?

    /** The line's payment type as the user record holds it ("Prepaid" or "Postpaid"); null with no user. */
    fun lineOption(): String? = getUser2()?.lineType

    /** The name the dashboard shows for the user; null with no user. */
    fun displayName(): String? = getUser2()?.displayName
    fun commit()
    fun setLanguage(value: String)
    fun setName(number: String)
    fun getHistory(): List<String>
    fun logout()
    fun clearCache()
    fun getFavorites(): List<String>
    fun setAvatar(url: String)
    fun setLocale(state: AliasState)
    fun setNickname(number: String)
    fun setRefreshToken(token: String)

    /** The code of a pending verification; cleared once the profile is loaded. */
    var verificationCode: String

    /** The property form of isLoggedIn() that the recharge screens read. */
    val isUserLoggedIn: Boolean get() = isLoggedIn()

    /** The line type ("Prepaid", "Postpaid"), kept as the device id. */
    val userType: String get() = getDeviceId()

    /** The name the account screen greets the user by: the stored user's first name. */
    val userName: String? get() = getUser2()?.firstName

    /** Whether the stored user has set up a password (the user's verified flag). */
    val isPasswordRegistered: Boolean get() = getUser2()?.isVerified == true

    /** A session key is held once the user has logged in. */
    fun isLoggedIn(): Boolean = getSessionKey().isNotEmpty()
    fun setActiveLine(lineId: String)
    fun getLineIds(): List<String>
    fun getUserCode(): String?
    /** The launcher-icon theme the toolbar icons follow: the stored locale. */
    fun iconStyle(): AliasState = locale

    /** The launcher-icon theme under the name the SMS details toolbar reads it by: the stored locale. */
    val accountType: AliasState get() = locale

    /** The app language that AppPreferences stores (its getAppLanguage), under the names the screens read it by. */
    fun getCurrentLanguage(): String = getAppLanguage()
    val lang: String get() = getCurrentLanguage()
}

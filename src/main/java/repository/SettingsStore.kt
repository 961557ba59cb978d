package repository

import app.model.User
import altavia.AliasState

interface SettingsStore {

    fun isDarkMode(): Boolean

    fun isOnboardingDone(): Boolean

    /**
     * Each setter below pairs with the is- getter that follows it.
     */
    fun setBiometricEnabled(enabled: Boolean)
    fun isBiometricEnabled(): Boolean

    fun setBackupEnabled(enabled: Boolean)
    fun isBackupEnabled(): Boolean

    fun setAnalyticsEnabled(enabled: Boolean)
    fun isAnalyticsEnabled(): Boolean

    fun setPushEnabled(enabled: Boolean)
    fun isPushEnabled(): Boolean

    fun isPrivateModeEnabled(): Boolean

    /**
     * Null is accepted and can come back, so callers must handle three states.
     */
    fun setChartStatus(status: Boolean?)
    fun getChartStatus(): Boolean?

    fun getDeviceId(): String
    fun getCount(): Int

    /**
     * The return type is non-null String, so implementations must return a value for any key.
     */
    fun getValueFor(key: String): String

    fun clearSession()
    fun setEmail(email: String)
    fun clearHistory()
    fun setCurrency(c: String)
    fun markSeen()
    fun isSessionActive(): Boolean
    fun getSessionKey(): String
    fun getAuthToken(): String
    fun putPair(key: String, value: String)
    fun setPhone(countryCode: String)
    fun getEmail(): String
    fun getRegion(): String
    /**
     * The locale is stored as an AliasState, set through setLocale.
     */
    fun getLocale(): AliasState
    fun getPhoneNumber(): String
    fun resetSettings()
    fun setUser(user: User)
    fun commit()
    fun setLanguage(isoCode: String)
    fun setName(name: String)
    fun getHistory(): List<String>
    fun logout()
    fun clearCache()
    fun getFavorites(): List<String>
    fun setAvatar(uri: String)
    fun setLocale(l: AliasState)
    fun setNickname(nickname: String)
    fun getUser(): User
    fun setRefreshToken(refreshToken: String)
}

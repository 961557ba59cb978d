/*
 * Picks, for each kind of roaming data, between the in-memory field, a JSON file under a fixed
 * DataHolder key and a RoamingApi call, and asks remoteSource again on every call instead of
 * caching the answer. Only refreshRoamingInfo, refreshRoamingTips, syncFavoriteCountries and
 * updateFavoriteCountries write both the file and the field. The abroad status lives only in
 * memory. Favourites depend on session.isNotificationsEnabled(): when it is false the getters
 * return an empty list, and a sync overwrites the stored favourites with that empty list.
 */
package app.alfa.bindings

import app.dispatch.DataHolder
import app.roaming.model.CountriesResponse
import app.roaming.model.LoginRequest
import app.roaming.model.RoamingAbroadResponse
import app.roaming.model.RoamingFavoritesResponse
import app.roaming.model.RoamingTipsResponse
import com.selnenia.alfa.app.App
import com.selnenia.alfa.exception.AppException
import com.google.gson.reflect.TypeToken
import app.crypto2.StringCipher
import dataroaming.RoamingNetworkCheckUseCase
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.network.RoamingApi
import repository.SettingsStore
import api.request2.TokenRequest3

/**
 * Serves roaming data from memory, then from DataHolder files, then from RoamingApi. When
 * remoteSource returns true, most paths go to the network instead of the caches.
 */
class DataRoamingRepository(
    private val remoteSource: RoamingNetworkCheckUseCase,
    private val api: RoamingApi,
    private val shortDurationApi: RoamingApi,
    private val session: SettingsStore,
    internal val storage: DataHolder,
    private val app: App,
    private val localEncryptor: StringCipher,
) {
    /**
     * Set only by refreshRoamingInfo, at the same moment its value is written to
     * "data_roaming_info_updatedAt", and reset by clear().
     */
    internal var updatedAt: Date? = null
    private var roamingInfo: CountriesResponse? = null
    internal var roamingTips: RoamingTipsResponse? = null
    private var favoriteCountries: RoamingFavoritesResponse? = null
    private var roamingState: RoamingAbroadResponse? = null

    /** Forgets the roaming data held in memory (on logout), so the next read goes to the files or the network. */
    fun clear() {
        updatedAt = null
        roamingInfo = null
        roamingTips = null
        favoriteCountries = null
        roamingState = null
    }

    /**
     * With force the memory copy is dropped first, so a failed call returns null rather than stale
     * data. Without force a held value is returned and no request is made. Any exception is
     * swallowed and whatever is in roamingState at that moment is returned.
     */
    suspend fun fetchRoamingState(force: Boolean): RoamingAbroadResponse? {
        try {
            if (force) {
                this.roamingState = null
            } else {
                this.roamingState?.let { return it }
            }

            return shortDurationApi.getAbroadMessage(
                request = TokenRequest3(sessionToken = null),
            ).also {
                this.roamingState = it
            }
        } catch (ex: Exception) {
            return this.roamingState
        }
    }

    /**
     * Force goes to the overload, which still returns the memory copy or the file before the
     * network. Without force and with a network, getRoamingInfo always refreshes from the API.
     * Without a network, memory is preferred and then the file.
     */
    suspend fun fetchRoamingInfo(
        force: Boolean,
        allowNetwork: Boolean,
    ) = if (force) {
        fetchRoamingInfo(allowNetwork)
    } else {
        if (remoteSource(Unit) == true) {
            getRoamingInfo()
        } else {
            this.roamingInfo ?: getRoamingInfo()
        }
    }

    /**
     * Lookup order is memory, then the file, then the network. A file hit is returned without
     * being stored in roamingInfo, so the next call reads the file again.
     */
    suspend fun fetchRoamingInfo(allowNetwork: Boolean): CountriesResponse {
        this.roamingInfo?.let { return it }

        val cachedInfo = try {
            storage.readJsonFile<CountriesResponse>(key = "data_roaming_info")
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        return if (cachedInfo != null) {
            cachedInfo
        } else {
            if (allowNetwork) {
                try {
                    // A lookup slower than 7 seconds becomes AppException. Other exceptions from
                    // the API or storage pass through unchanged. Without allowNetwork the same
                    // lookup runs with no time limit.
                    withTimeout(7.seconds) {
                        getRoamingInfo()
                    }
                } catch (ex: TimeoutCancellationException) {
                    throw AppException()
                }
            } else {
                getRoamingInfo()
            }
        }
    }

    /**
     * Does not read the roamingTips field. With a network it always refreshes. Otherwise it reads
     * the file, and a missing or unreadable file falls back to refreshRoamingTips.
     */
    suspend fun getRoamingTips(): RoamingTipsResponse {
        val shouldFetchFromNetwork = remoteSource(Unit) == true

        return if (shouldFetchFromNetwork) {
            refreshRoamingTips()
        } else {
            try {
                storage.readJsonFile<RoamingTipsResponse>(key = "data_roaming_tips")
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            } ?: refreshRoamingTips()
        }
    }

    /**
     * When notifications are off, returns an empty list without touching memory, file or network.
     * The non-forced branch mirrors fetchRoamingInfo. The forced branch goes memory, file, then
     * network under the same 7-second limit.
     */
    suspend fun getFavoriteCountries(
        force: Boolean,
        allowNetwork: Boolean,
    ): RoamingFavoritesResponse {
        if (!session.isNotificationsEnabled()) {
            return RoamingFavoritesResponse(emptyList())
        }
        if (!force) {
            return (remoteSource(Unit) == true).let { shouldSync ->
                if (shouldSync) {
                    getFavoriteCountries()
                } else {
                    this.favoriteCountries ?: getFavoriteCountries()
                }
            }
        }

        // The session key is read here but its value is not used
        if (session.isNotificationsEnabled()) {
            session.getSessionKey()
        }
        this.favoriteCountries?.let { return it }

        val cachedCountries = try {
            storage.readJsonFile<RoamingFavoritesResponse>(key = "data_roaming_favorite_countries")
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        if (cachedCountries != null) {
            return cachedCountries
        }
        if (!allowNetwork) {
            return getFavoriteCountries()
        }
        try {
            return withTimeout(7.seconds) {
                getFavoriteCountries()
            }
        } catch (ex: TimeoutCancellationException) {
            throw AppException()
        }
    }

    /**
     * Reading the file sets favoriteCountries even when the result is null. The !! then throws,
     * and the catch turns a missing or unreadable file into a sync.
     */
    suspend fun getFavoriteCountries(): RoamingFavoritesResponse {
        if (session.isNotificationsEnabled() && remoteSource(Unit) == true) {
            return syncFavoriteCountries()
        }
        return try {
            storage.readJsonFile<RoamingFavoritesResponse>(key = "data_roaming_favorite_countries")
                .also { this.favoriteCountries = it }!!
        } catch (ex: Exception) {
            syncFavoriteCountries()
        }
    }

    /**
     * The base list comes from memory, then the file, then a sync. Adding does not check for
     * duplicates: adding id "7" twice gives two entries, and a later removal of "7" drops both.
     */
    suspend fun updateFavoriteCountries(countryId: String, countryName: String, addCountry: Boolean) {
        val localCountries = this.favoriteCountries ?: try {
            storage.readJsonFile<RoamingFavoritesResponse>(key = "data_roaming_favorite_countries")
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: syncFavoriteCountries()

        val favorites = (localCountries.favoriteCountries ?: emptyList()).toMutableList()
        if (addCountry) {
            favorites.add(RoamingFavoritesResponse.FavoriteCountry(country = countryName, countryId = countryId))
        } else {
            favorites.removeAll { it.countryId == countryId }
        }

        // The server is updated only when notifications are on and remoteSource is true. If
        // insertFavoriteCountries throws, the local write below is skipped.
        if (session.isNotificationsEnabled() && remoteSource(Unit) == true) {
            api.insertFavoriteCountries(
                LoginRequest(sessionToken = session.getSessionKey(), data = favorites),
            )
        }

        // Saved locally even offline. A later syncFavoriteCountries uploads this list before
        // fetching the server's, as long as the list is not empty.
        RoamingFavoritesResponse(favorites).also {
            this.favoriteCountries = it
            storage.writeTypedJsonFile(
                key = "data_roaming_favorite_countries",
                typeToken = object : TypeToken<RoamingFavoritesResponse>() {}.type,
                data = it,
            )
        }
    }

    /** Refreshes favourite countries and roaming info together and waits for both. */
    suspend fun updateDataRoaming() {
        // coroutineScope returns only after both children finish. If one fails, the other is
        // cancelled and the exception is rethrown to the caller.
        coroutineScope {
            launch { syncFavoriteCountries() }
            launch { refreshRoamingInfo() }
        }
    }

    /** Refreshes when there is a network; false (nothing refreshed) without one. */
    suspend fun refreshDataRoaming(): Boolean {
        if (remoteSource(Unit) != true) return false
        updateDataRoaming()
        return true
    }

    /**
     * Returns at once. The work runs on app.appScope, so it outlives the caller, and its result is
     * not reported back.
     */
    fun updateDataRoamingWithoutWaiting() {
        app.appScope.launch {
            try {
                coroutineScope {
                    launch { syncFavoriteCountries() }
                    launch { refreshRoamingInfo() }
                }
            } catch (ex: Exception) {
                // Failures of the background refresh are ignored
            }
        }
    }

    /**
     * If the API call throws, neither file nor memory changes. On success the data is written
     * before the timestamp, so both memory fields end up matching the files.
     */
    suspend fun refreshRoamingInfo(): CountriesResponse {
        val roamingCountries = api.getRoamingInfo(request = TokenRequest3(sessionToken = null))
        val refreshDate = Date()

        storage.writeTypedJsonFile(
            key = "data_roaming_info",
            typeToken = object : TypeToken<CountriesResponse>() {}.type,
            data = roamingCountries,
        )
        this.roamingInfo = roamingCountries

        storage.writeTypedJsonFile(
            key = "data_roaming_info_updatedAt",
            typeToken = object : TypeToken<Date>() {}.type,
            data = refreshDate,
        )
        this.updatedAt = refreshDate

        return roamingCountries
    }

    suspend fun refreshRoamingTips(): RoamingTipsResponse {
        // Called both with and without a network. The request carries no session token.
        val tips = api.getRoamingTips(request = TokenRequest3(sessionToken = null))
        storage.writeTypedJsonFile(
            key = "data_roaming_tips",
            typeToken = object : TypeToken<RoamingTipsResponse>() {}.type,
            data = tips,
        )
        this.roamingTips = tips
        return tips
    }

    /**
     * Even when remoteSource is not true, a missing or unreadable file still leads to an API call
     * through refreshRoamingInfo.
     */
    private suspend fun getRoamingInfo(): CountriesResponse {
        val shouldFetchFromNetwork = remoteSource(Unit) == true
        return if (shouldFetchFromNetwork) {
            refreshRoamingInfo()
        } else {
            try {
                storage.readJsonFile<CountriesResponse>(key = "data_roaming_info")
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            } ?: refreshRoamingInfo()
        }
    }

    /**
     * Pushes the local list to the server first, so edits made offline are not lost when the
     * server's list replaces the local one. An empty or missing local list is not uploaded, so
     * removing every favourite offline is undone by the download.
     */
    suspend fun syncFavoriteCountries(): RoamingFavoritesResponse {
        if (session.isNotificationsEnabled()) {
            val favoritesData = this.favoriteCountries ?: try {
                storage.readJsonFile<RoamingFavoritesResponse>(key = "data_roaming_favorite_countries")
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

            if (!favoritesData?.favoriteCountries.isNullOrEmpty()) {
                api.insertFavoriteCountries(
                    LoginRequest(sessionToken = session.getSessionKey(), data = favoritesData?.favoriteCountries),
                )
            }
        }

        // With notifications off, the empty list is still written to the file and to memory, so
        // stored favourites are wiped.
        return if (!session.isNotificationsEnabled()) {
            RoamingFavoritesResponse(emptyList())
        } else {
            api.getFavoriteCountries(request = TokenRequest3(sessionToken = if (session.isNotificationsEnabled()) session.getSessionKey() else null))
        }.also {
            storage.writeTypedJsonFile(
                key = "data_roaming_favorite_countries",
                typeToken = object : TypeToken<RoamingFavoritesResponse>() {}.type,
                data = it,
            )
            this.favoriteCountries = it
        }
    }
}

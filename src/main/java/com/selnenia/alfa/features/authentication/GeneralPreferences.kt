package com.selnenia.alfa.features.authentication

import android.content.Context
import app.base.AppDependencies
import repository.SettingsStore

/**
 * The accounts saved on this device, as the activation screen reads them: the session's numbers
 * (as ids) with their tokens, in the same order. Setting an account's token stores it for its number.
 */
class GeneralPreferences private constructor(private val session: SettingsStore) {

    inner class Account(val number: String, token: String?) {
        val id: Int = number.toIntOrNull() ?: 0

        var item_token: String = token.orEmpty()
            set(value) {
                field = value
                session.putPair(number, value)
            }
    }

    fun ACCOUNTS(): List<Account> {
        val tokens = session.getHistory()
        return session.getFavorites().mapIndexed { index, number -> Account(number, tokens.getOrNull(index)) }
    }

    fun getAccounts(): List<Account>? = ACCOUNTS()

    companion object {
        @JvmStatic
        fun getGeneralPreferences(@Suppress("UNUSED_PARAMETER") context: Context?): GeneralPreferences =
            GeneralPreferences(AppDependencies.dataHolder.session.get())
    }
}

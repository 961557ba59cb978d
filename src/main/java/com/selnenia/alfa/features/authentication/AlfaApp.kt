package com.selnenia.alfa.features.authentication

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide state of an access request that waits for an account to be added: the activation
 * screen finishes it once the new account's token is there.
 */
class AlfaApp private constructor() {

    /** The request that waits, with its two values. */
    class PendingRequest(val param1: Any?, val param2: Any?)

    val isThereAnyPendingRequest = MutableLiveData(false)
    val oldRequest = MutableLiveData<PendingRequest?>()
    val animate = MutableLiveData(false)
    val pendingRequest = MutableLiveData(false)

    companion object {
        private val instance = AlfaApp()

        @JvmStatic
        fun getInstance(): AlfaApp = instance
    }
}

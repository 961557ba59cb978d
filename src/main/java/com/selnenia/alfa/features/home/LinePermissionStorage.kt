package com.selnenia.alfa.features.home

/** Reads the line permissions from the remote side and keeps them for the screen given. */
interface LinePermissionStorage<T> {
    suspend fun saveFromRemote(target: Any?)
}

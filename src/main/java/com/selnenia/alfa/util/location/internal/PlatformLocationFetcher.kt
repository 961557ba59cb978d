package com.selnenia.alfa.util.location.internal

import android.app.Activity
import app.callbacks.SuccessHandler
import app.location.fetch.ErrorResultHandler
import app.location.fetch.LocationRequest2
import app.location.fetch.LocationResultHandler
import app.location.fetch.ReadyNotifier
import app.alfa.lambdas.UiActionHandler

/**
 * Location access backed by a platform location library.
 */
internal interface PlatformLocationFetcher {
    fun checkSettings(
        context: Activity,
        onSuccess: SuccessHandler,
        onResolution: UiActionHandler,
        onFailure: ReadyNotifier,
    )

    fun startUpdates(
        context: Activity,
        locationResultHandler: LocationResultHandler,
        errorHandler: ErrorResultHandler,
    )

    fun buildRequest(builder: LocationRequest2)

    fun stopUpdates(context: Activity)

    companion object {
        // Starts as null and is not assigned anywhere in this interface.
        var instance: PlatformLocationFetcher? = null

        /**
         * Looks up a class in this package by its simple name, or returns null if it is missing.
         */
        fun findClass(className: String): Class<*>? = try {
            @Suppress("RemoveRedundantQualifierName")
            Class.forName(
                PlatformLocationFetcher::class.java.`package`!!.name + '.' + className
            )
        } catch (ignored: ClassNotFoundException) {
            null
        } catch (ignored: ClassCastException) {
            null
        }
    }
}

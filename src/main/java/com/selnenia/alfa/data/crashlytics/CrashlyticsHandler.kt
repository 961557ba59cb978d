/*
 * Declares a contract for logging a message and enabling collection, and finds its implementation
 * at run time: create loads a class by name from this package, asks it for an instance and logs
 * under tag how that went. create only returns the handler and never assigns instance.
 */
package com.selnenia.alfa.data.crashlytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

interface CrashlyticsHandler {

    fun log(message: String)

    fun enableCollection()

    companion object {

        // Instance
        var instance: CrashlyticsHandler? = null

        /**
         * Builds the handler named className in this package through its static
         * newInstanceIfAvailable(Context); null when the class is absent or the device lacks its
         * services.
         */
        @SuppressLint("LogNotTimber")
        fun create(application: Application, className: String, api: String, tag: String): CrashlyticsHandler? {
            val handlerClass: Class<*>? = try {
                // The full name is this interface's package plus className, so className must be a
                // simple class name.
                Class.forName(CrashlyticsHandler::class.java.`package`!!.name + "." + className)
            } catch (e: ClassNotFoundException) {
                null
            }
            if (null == handlerClass) {
                Log.d("CrashlyticsHandler", "$tag failure: the related $api dependencies are not available in your project.")
                return null
            }
            val handler = try {
                // The null receiver means newInstanceIfAvailable must be static; a class lacking
                // that method yields null here.
                handlerClass.getMethod("newInstanceIfAvailable", Context::class.java).invoke(null, application)
            } catch (e: NoSuchMethodException) {
                null
            }
            // A null result or an object of any other type falls through to the failure log below.
            if (handler is CrashlyticsHandler) {
                Log.d("CrashlyticsHandler", "$tag success.")
                return handler
            }
            Log.d("CrashlyticsHandler", "$tag failure: the device does not seem to support $api services.")
            return null
        }
    }
}

/*
 * Declares the analytics calls the app makes, plus a factory that picks an implementation by class
 * name at runtime, so this interface references no implementation at compile time. createHandler
 * resolves the name in this package and calls that class's static newInstanceIfAvailable(Context).
 * It returns the result only if it is an AnalyticsHandler, and every failure path logs with the
 * given tag and returns null.
 */
package com.selnenia.alfa.data.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log

interface AnalyticsHandler {

    fun setLanguage(language: String)

    fun logEvent(event: String)

    // Singleton

    companion object {

        // Instance
        var instance: AnalyticsHandler? = null

        // ------------------------------------------------------------------------------------------
        // region Construction

        @SuppressLint("LogNotTimber")
        fun createHandler(application: Application, className: String, api: String, tag: String): AnalyticsHandler? {
            // The handler class is looked up by its simple name inside this package
            val handlerClass: Class<*>? = try {
                // The class name is built from this package, e.g. "GMSAnalyticsHandler" becomes
                // "com.selnenia.alfa.data.analytics.GMSAnalyticsHandler".
                Class.forName(AnalyticsHandler::class.java.`package`!!.name + "." + className)
            } catch (e: ClassNotFoundException) {
                null
            } catch (ce: ClassCastException) {
                null
            }
            if (null == handlerClass) {
                Log.d("AnalyticsHandler", "$tag failure: the related $api dependencies are not available in your project.")
                return null
            }
            val handler = try {
                // invoke with a null receiver needs a static method, and a companion function
                // qualifies only with @JvmStatic. getMethod finds only public methods. Exceptions
                // other than NoSuchMethodException, such as InvocationTargetException, propagate
                // to the caller.
                handlerClass.getMethod("newInstanceIfAvailable", Context::class.java).invoke(null, application)
            } catch (e: NoSuchMethodException) {
                null
            }
            // A null result also fails this check, so GMSAnalyticsHandler returning null for
            // SERVICE_MISSING ends at the unsupported log below.
            if (handler is AnalyticsHandler) {
                Log.d("AnalyticsHandler", "$tag success.")
                return handler
            }
            Log.d("AnalyticsHandler", "$tag failure: the device does not seem to support $api services.")
            return null
        }

        // endregion
        // ------------------------------------------------------------------------------------------

    }

}

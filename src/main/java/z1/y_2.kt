/*
 * Wraps one NavDeepLinkBuilder whose setters return this wrapper, so calls chain. The destination
 * setter is static in the companion and takes the wrapper as its first argument.
 */
package z1

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.navigation.NavDeepLinkBuilder

/**
 * androidx.navigation.NavDeepLinkBuilder; e is setComponentName, g setGraph, f setDestination,
 * a createPendingIntent.
 */
class y_2(context: Context) {
    private val builder = NavDeepLinkBuilder(context)

    fun e(activityClass: Class<out Activity>): y_2 = apply { builder.setComponentName(activityClass) }

    fun g(navGraphId: Int): y_2 = apply { builder.setGraph(navGraphId) }

    /**
     * Builds the PendingIntent from the component, graph and destination set before this call.
     */
    fun a(): PendingIntent = builder.createPendingIntent()

    companion object {
        // Lets Java call y_2.f(builder, id) directly.
        @JvmStatic
        fun f(deepLink: y_2, destId: Int): y_2 = deepLink.apply { builder.setDestination(destId) }
    }
}

package deeplink

import android.app.PendingIntent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder

/**
 * Builds the PendingIntent that opens a screen from a notification. It stands for navigation's
 * NavDeepLinkBuilder: the target activity, the graph, the destination and its arguments are handed on
 * to it, under the short names as well as the real ones.
 */
class NotificationBuilder(context: Context) {

    private val builder = NavDeepLinkBuilder(context)

    fun setTarget(activityClass: Class<out Activity>) = apply { builder.setComponentName(activityClass) }

    fun setComponentName(activityClass: Class<out Activity>) = setTarget(activityClass)

    fun setTitle(graphId: Int) = apply { builder.setGraph(graphId) }

    fun setGraph(graphId: Int) = setTitle(graphId)

    fun setIcon(destinationId: Int) = apply { builder.setDestination(destinationId) }

    fun setDestination(destinationId: Int) = setIcon(destinationId)

    fun setExtras(args: Bundle?) = apply { builder.setArguments(args) }

    fun build(): PendingIntent = builder.createPendingIntent()

    fun createPendingIntent(): PendingIntent = build()
}

/*
 * Puts the launcher alias into the Normal state each time the service starts, and when the app's
 * task is removed it relaunches the app's launch activity and then stops itself.
 */
package com.selnenia.alfa.util.launcher

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import intents.PendingIntentHelper
import javax.inject.Inject
import altavia.AliasManager
import altavia.AliasState
import altavia.BaseAliasService
import altavia.applyIcon

class LauncherIconPrepareService : BaseAliasService() {

    /**
     * Must be injected before onStartCommand runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var aliasManager: AliasManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        aliasManager.applyIcon(AliasState.Normal)
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Request code 1 with FLAG_CANCEL_CURRENT replaces an earlier pending intent of that
        // request, and the !! throws if the package has no launch activity.
        val restartIntent = applicationContext.let { context ->
            PendingIntentHelper.getActivity(
                context,
                1,
                packageManager.getLaunchIntentForPackage(context.packageName)!!.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                },
                PendingIntent.FLAG_CANCEL_CURRENT,
            )
        }
        restartIntent?.send()
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

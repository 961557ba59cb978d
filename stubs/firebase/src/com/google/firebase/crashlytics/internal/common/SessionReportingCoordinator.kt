// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (firebase-crashlytics; Maven Central does not
// serve it): b tells whether a report send finished well; the stand-in sends no reports, so it only logs.
package com.google.firebase.crashlytics.internal.common

import android.util.Log
import com.google.android.gms.tasks.Task

class SessionReportingCoordinator {
    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<*>): Boolean {
            if (!task.isSuccessful) Log.w("FirebaseCrashlytics", "Crashlytics report could not be sent", task.exception)
            return task.isSuccessful
        }
    }
}

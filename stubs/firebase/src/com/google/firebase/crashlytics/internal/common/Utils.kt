// Stand-in for Firebase Crashlytics' common Utils (firebase-crashlytics; Maven Central does not serve it):
// the step that releases a thread waiting for a task.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<*>?): Any? {
        latch.countDown()
        return null
    }
}

// Stand-in for AGConnect's HaBridge (com.huawei.agconnect, not on Maven Central): hands AGConnect's events to
// HiAnalytics once the task that yields the analytics instance is done.
package com.huawei.agconnect.common.api

import android.os.Bundle
import com.huawei.hmf.tasks.Task
import com.huawei.hmf.tasks.TaskCompletionSource
import com.huawei.hms.analytics.HiAnalyticsInstance

class HaBridge {
    companion object {
        /** Records the event on the analytics instance the finished task holds. */
        @JvmStatic
        fun b(eventId: String?, params: Bundle?, task: Task<Any?>?) {
            if (task != null && task.isSuccessful) (task.result as? HiAnalyticsInstance)?.onEvent(eventId, params)
        }

        /** Tells the sync callback whether the task succeeded. */
        @JvmStatic
        fun c(bridge: HaBridge?, callback: HaSyncCallBack?, task: Task<Any?>?) {
            callback?.onResult(task?.isSuccessful == true)
        }

        /** Ends the pending task with the failure. */
        @JvmStatic
        fun d(source: TaskCompletionSource<Any?>, error: Exception) {
            source.setException(error)
        }
    }
}

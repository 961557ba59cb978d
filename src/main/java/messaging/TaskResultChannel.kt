package messaging

import android.os.Bundle
import com.google.android.gms.tasks.Task

/** Sends a request bundle to the messaging service; the task completes with its reply. */
interface TaskResultChannel {
    fun send(data: Bundle): Task<Bundle>
}

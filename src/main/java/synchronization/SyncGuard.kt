package synchronization

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/** datatransport's SynchronizationGuard; Section is its CriticalSection (execute runs under the guard). */
object SyncGuard {
    interface Section<T> : SynchronizationGuard.CriticalSection<T>
}

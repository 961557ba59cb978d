package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

/**
 * datatransport's WorkInitializer (its fields are private) as its reschedule step reads it: the
 * event store whose active contexts get scheduled again, and the scheduler. Only datatransport runs
 * that step.
 */
class WorkRestorer(@JvmField val eventStore: EventStore, @JvmField val scheduler: WorkScheduler)

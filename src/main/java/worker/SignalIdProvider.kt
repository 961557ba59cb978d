package worker

/** WorkManager's dependency table access (androidx.work.impl.model.DependencyDao_Impl) on a database. */
typealias SignalIdProvider = androidx.work.impl.model.DependencyDao_Impl

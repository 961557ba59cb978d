package app.datastore

/** Updates the stored data through the given transform. */
interface DataUpdater {
    suspend fun update(transform: MigrationTransform)
}

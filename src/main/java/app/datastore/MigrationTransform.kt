package app.datastore

/**
 * The transform a migration run hands the data store: the migrations to apply, the clean-ups they
 * register (run after the update) and the data produced.
 */
class MigrationTransform(
    val migrations: List<Any?>,
    val cleanUps: MutableList<suspend () -> Unit>,
    var data: Any?,
)

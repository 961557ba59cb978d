package app.model

/**
 * The plan migration filters picked in the three spinners: first the plan type, then the primary
 * and the secondary choice. Null means nothing is picked; the spinner listeners write these in
 * place and the plans are loaded with the whole state.
 */
data class PlanMigrationFilterState(
    var first: String?,
    var second: String?,
    var third: String?,
)

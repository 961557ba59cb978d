package app.model

/**
 * The plan migration filters picked in the three spinners: first the plan type, then the primary
 * and the secondary choice. Null means nothing is picked; the spinner listeners write these in
 * place, and the submit hands the whole state to the migration lookup, which reads it as the
 * StringTriple it is.
 */
typealias PlanMigrationFilterState = StringTriple

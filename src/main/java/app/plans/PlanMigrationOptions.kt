/*
 * Two string lists, line types and plan names, given as migration details.
 */
package app.plans

class PlanMigrationOptions(

    val lineTypes: List<String>,

    val planNames: List<String>

)

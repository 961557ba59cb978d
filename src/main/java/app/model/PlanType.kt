package app.model

/**
 * Which list the plans screens show: plans or bundles. key is the plan-bundle-type string carried
 * by their navigation arguments; the enum itself travels as a Serializable extra.
 */
enum class PlanType(val key: String) {
    PLAN("plan"),
    BUNDLE("bundle"),
}

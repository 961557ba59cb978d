package app.model

/**
 * The header of the dashboard and fleet screens: a title (the balance or usage) and a subtitle
 * (the expiry date or cycle day); either may be missing.
 */
class PlanDetailsItem(val title: String?, val subtitle: String?)

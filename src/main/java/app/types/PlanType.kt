package app.types

/**
 * Which catalogue PlansByTypeUseCase loads: plan bundles (plan categories) or providers (service
 * collections).
 */
enum class PlanType {
    PLAN_BUNDLES,
    PROVIDERS,
}

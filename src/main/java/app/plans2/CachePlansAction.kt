package app.plans2

import app.dto.ServiceInfo

/**
 * Mapper: cache service info plans for filtering.
 */
internal class CachePlansAction(
    private val owner: PrepaidPlansUseCase
) : Function1<List<ServiceInfo>, List<ServiceInfo>> {
    /**
     * Stores the list on the owner and returns it unchanged.
     */
    override fun invoke(plans: List<ServiceInfo>): List<ServiceInfo> {
        owner.cachedPlans = plans
        return plans
    }
}

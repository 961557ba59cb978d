// Stand-in for the HMS Location Kit's registry of active requests (not on Maven Central).
package app.registry

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest

class RequestRegistry private constructor() {
    private val requests = LinkedHashSet<RequestLocationUpdatesRequest>()

    @Synchronized
    fun remove(request: RequestLocationUpdatesRequest) {
        requests.remove(request)
    }

    companion object {
        private val instance = RequestRegistry()

        @JvmStatic
        fun getInstance(): RequestRegistry = instance
    }
}

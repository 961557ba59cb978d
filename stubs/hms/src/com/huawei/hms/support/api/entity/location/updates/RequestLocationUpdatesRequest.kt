// Stand-in for com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
// (HMS Location Kit, not on Maven Central): the request an update subscription carries.
package com.huawei.hms.support.api.entity.location.updates

import com.huawei.hms.location.LocationRequest

class RequestLocationUpdatesRequest(var locationRequest: LocationRequest?)

// Stand-in for com.huawei.hms.location.LocationSettingsResponse (HMS Location Kit, not on Maven Central).
package com.huawei.hms.location

class LocationSettingsResponse

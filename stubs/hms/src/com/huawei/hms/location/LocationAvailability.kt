// Stand-in for com.huawei.hms.location.LocationAvailability (HMS Location Kit, not on Maven Central).
package com.huawei.hms.location

class LocationAvailability(val isLocationAvailable: Boolean)

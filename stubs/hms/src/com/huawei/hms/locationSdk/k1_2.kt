// Stands for a request entry of HMS Location Kit's SDK (com.huawei.hms.locationSdk, short name k1_2),
// which Maven Central does not serve: the request it holds and whether it has been removed.
package com.huawei.hms.locationSdk

class k1_2(val requestId: String) {
    @Volatile
    var removed = false
}

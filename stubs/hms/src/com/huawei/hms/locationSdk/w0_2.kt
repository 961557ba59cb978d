// Stands for HMS Location Kit's request manager (com.huawei.hms.locationSdk, short name w0_2), which
// Maven Central does not serve: f(entry) is the step it posts to drop a finished request.
package com.huawei.hms.locationSdk

object w0_2 {
    @JvmStatic
    fun f(entry: k1_2) {
        entry.removed = true
    }
}

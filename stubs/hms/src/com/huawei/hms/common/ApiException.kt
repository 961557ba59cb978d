// Stand-in for com.huawei.hms.common.ApiException (HMS base, not on Maven Central): an HMS call's failure status.
package com.huawei.hms.common

open class ApiException(val statusCode: Int, message: String) : Exception("$statusCode: $message")

// Stands for HMS's UCS security exception (com.huawei.wisesecurity.ucs), which Maven Central does
// not serve: an error with a numeric code.
package com.huawei.wisesecurity.ucs.common.exception

class UcsException(val errorCode: Long, message: String) : Exception(message)

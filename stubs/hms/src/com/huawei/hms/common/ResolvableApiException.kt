// Stand-in for com.huawei.hms.common.ResolvableApiException (HMS base, not on Maven Central): a failure the user
// can fix through the screen its resolution opens.
package com.huawei.hms.common

import android.app.PendingIntent

class ResolvableApiException(statusCode: Int, message: String, val resolution: PendingIntent) :
    ApiException(statusCode, message)

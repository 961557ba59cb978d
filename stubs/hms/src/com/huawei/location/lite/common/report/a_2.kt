// Stands for HMS Location Kit's report manager (com.huawei.location.lite.common.report, short name
// a_2), which Maven Central does not serve: c() is its one instance, e and f hand a report on to
// the local and the server log. Here both write the report to the device log.
package com.huawei.location.lite.common.report

import android.util.Log

class a_2 private constructor() {

    fun e(builder: ReportBuilder) {
        Log.i("LocationReport", "local: $builder")
    }

    fun f(builder: ReportBuilder) {
        Log.i("LocationReport", "server: $builder")
    }

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun c(): a_2 = instance
    }
}

// Stands for HMS Location Kit's report builder (com.huawei.location.lite.common.report), which
// Maven Central does not serve: it collects the fields of one server-call report.
package com.huawei.location.lite.common.report

class ReportBuilder {
    private val startTime = System.currentTimeMillis()
    private val fields = LinkedHashMap<String, String?>()

    fun setApiName(name: String) {
        fields["apiName"] = name
    }

    fun setTransactionID(id: String?) {
        fields["transactionId"] = id
    }

    fun setRequestUrl(url: String) {
        fields["requestUrl"] = url
    }

    fun setErrorCode(code: String) {
        fields["errorCode"] = code
    }

    fun setErrorMessage(message: String) {
        fields["errorMessage"] = message
    }

    fun getMcc(): String? = fields["mcc"]

    fun setMCC(mcc: String?) {
        fields["mcc"] = mcc
    }

    fun setExtParam(key: String, value: String?) {
        fields[key] = value
    }

    /** Stores the time since the builder was made. */
    fun setCostTime() {
        fields["costTime"] = (System.currentTimeMillis() - startTime).toString()
    }

    fun fields(): Map<String, String?> = fields

    override fun toString(): String = fields.toString()
}

package hmstasks

/** The HMS task API's OnCompleteListener (com.huawei.hmf.tasks; its stand-in is in stubs/hms), of any result. */
typealias HmsCompleteListener = com.huawei.hmf.tasks.OnCompleteListener<Any?>

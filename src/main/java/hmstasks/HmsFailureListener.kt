package hmstasks

/** The HMS task API's OnFailureListener (com.huawei.hmf.tasks; its stand-in is in stubs/hms). */
typealias HmsFailureListener = com.huawei.hmf.tasks.OnFailureListener

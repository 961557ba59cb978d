package hmstasks

/** The HMS task API's Task (com.huawei.hmf.tasks; its stand-in is in stubs/hms), of any result. */
typealias HmsTask = com.huawei.hmf.tasks.Task<Any?>

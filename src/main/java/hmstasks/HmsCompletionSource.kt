package hmstasks

/** The HMS task API's TaskCompletionSource (com.huawei.hmf.tasks; its stand-in is in stubs/hms), of any result. */
typealias HmsCompletionSource = com.huawei.hmf.tasks.TaskCompletionSource<Any?>

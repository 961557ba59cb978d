package hmstasksimpl

/** The HMS task API's task implementation; the stand-in in stubs/hms has one Task class, of any result. */
typealias HmsTaskImpl = com.huawei.hmf.tasks.Task<Any?>

package Bc

/** kotlinx.coroutines.Job. */
typealias w0_2 = kotlinx.coroutines.Job

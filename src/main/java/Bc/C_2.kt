package Bc

/** kotlinx.coroutines.CoroutineScope. */
typealias C_2 = kotlinx.coroutines.CoroutineScope

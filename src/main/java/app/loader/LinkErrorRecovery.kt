package app.loader

/** SoLoader's recovery strategy for a library that failed to link. */
typealias LinkErrorRecovery = com.facebook.soloader.recovery.RecoveryStrategy

package app.authflow

/**
 * Navigation arguments of the change-password screen; the screen reads phoneNumber from its
 * argument bundle with this class's class loader.
 */
data class ChangePasswordArgs(val phoneNumber: String)

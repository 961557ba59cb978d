package app.alfa.bindings

/**
 * Holds what a recharge step hands on between its callbacks. Only the upgrade flag is written
 * here so far: AppPreferences.commit raises it when the stored build is older than 20050262.
 */
class RechargeActionCallback {
    companion object {
        @JvmField
        var upgradePending = false
    }
}

package app.recharge.ui;

/**
 * Implemented by the activity component; the pay recharge screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface PayRechargeInjector {
}

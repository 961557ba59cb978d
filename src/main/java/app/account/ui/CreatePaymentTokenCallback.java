package app.account.ui;

/**
 * Implemented by the activity component; the delete my account screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface CreatePaymentTokenCallback {
}

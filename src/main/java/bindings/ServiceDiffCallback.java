/*
 * Holds the already-found views of one inflated layout as final fields, so the screen reaches them
 * directly instead of looking each up by id.
 */
package bindings;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_scratch_card_pay_recharge (built by ViewBindingInflater): the prepaid
 * number, its re-entry, the recharge code and the submit button, inside a ScrollView root.
 */
public final class ServiceDiffCallback implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout prepaidNumberLayout;

    @NonNull
    public final TextInputLayout rechargeCodeLayout;

    @NonNull
    public final TextInputLayout reenterPrepaidNumberLayout;

    /**
     * Arguments come in a different order from the field declarations (button, number, code,
     * re-entry); all three layouts share one type, so only the order tells them apart.
     */
    public ServiceDiffCallback(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton submitButton,
            @NonNull TextInputLayout prepaidNumberLayout,
            @NonNull TextInputLayout rechargeCodeLayout,
            @NonNull TextInputLayout reenterPrepaidNumberLayout) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.prepaidNumberLayout = prepaidNumberLayout;
        this.rechargeCodeLayout = rechargeCodeLayout;
        this.reenterPrepaidNumberLayout = reenterPrepaidNumberLayout;
    }

    /**
     * Returns the root exactly as passed in, typed as ScrollView rather than View, so callers can
     * scroll it without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}

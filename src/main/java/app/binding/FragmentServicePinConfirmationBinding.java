/*
 * Wraps fragment_service_pin_confirmation with a LinearLayout root, three text views, a
 * MaterialButton and a PIN input layout. The three-argument inflate inflates the layout, attaches
 * it if asked, performs five lookups and checks them all together before constructing the binding.
 * The one-argument overload delegates with no parent. There is no bind method, so an already
 * inflated tree cannot be wrapped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;

/**
 * Binds the service PIN confirmation screen: the service name, the message, the resend link and the confirm button.
 */
public final class FragmentServicePinConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serviceNameView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView resendView;

    @NonNull
    public final MaterialButton button;

    /** The field the PIN is typed into. */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout pinEditText;

    /**
     * Stores its arguments without checks; only inflate guarantees that they are non-null.
     */
    public FragmentServicePinConfirmationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView serviceNameView,
            @NonNull TextView messageView,
            @NonNull TextView resendView,
            @NonNull MaterialButton button,
            @NonNull com.google.android.material.textfield.TextInputLayout pinEditText) {
        this.rootView = rootView;
        this.serviceNameView = serviceNameView;
        this.messageView = messageView;
        this.resendView = resendView;
        this.button = button;
        this.pinEditText = pinEditText;
    }

    /**
     * Inflates fragment_service_pin_confirmation; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentServicePinConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_service_pin_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All five lookups finish before the single check, so the exception message names the
        // layout, not the missing ID.
        TextView serviceNameView = ViewBindings.findChildViewById(root, R.id.serviceNameView);
        TextView messageView = ViewBindings.findChildViewById(root, R.id.messageView);
        TextView resendView = ViewBindings.findChildViewById(root, R.id.resendView);
        MaterialButton button = ViewBindings.findChildViewById(root, R.id.button);
        // Despite its name, this is a TextInputLayout; callers reach the typed PIN through the
        // layout's getEditText().
        com.google.android.material.textfield.TextInputLayout pinEditText = ViewBindings.findChildViewById(root, R.id.pinEditText);
        if (serviceNameView == null || messageView == null || resendView == null || button == null || pinEditText == null) {
            throw new NullPointerException("Missing required view in fragment_service_pin_confirmation");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmentServicePinConfirmationBinding((LinearLayout) root, serviceNameView, messageView, resendView, button, pinEditText);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentServicePinConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With attachToParent false, the null parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Declared as View, so code that needs LinearLayout methods uses the public rootView field
     * instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

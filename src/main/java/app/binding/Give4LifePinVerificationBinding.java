/*
 * Wraps fragment_give4life_pin_verification, holding a LinearLayout root, a TextInputLayout and a
 * Button. Its only inflate method inflates the layout, attaches it if asked, looks up both
 * children and checks them together before constructing. Unlike the other bindings, the root field
 * is named root and there is no one-argument overload, so callers always pass a parent and an
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * fragment_give4life_pin_verification: the PIN field and the button that submits it.
 */
public final class Give4LifePinVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextInputLayout pin;

    @NonNull
    public final Button submitButton;

    /**
     * Stores its arguments without checks; only inflate guarantees that they are non-null.
     */
    public Give4LifePinVerificationBinding(@NonNull LinearLayout root, @NonNull TextInputLayout pin,
            @NonNull Button submitButton) {
        this.root = root;
        this.pin = pin;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_give4life_pin_verification; a missing view throws NullPointerException.
     */
    @NonNull
    public static Give4LifePinVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_give4life_pin_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextInputLayout pin = ViewBindings.findChildViewById(root, R.id.pin);
        Button submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // A single combined check, so the message names the layout rather than the missing ID.
        if (pin == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_give4life_pin_verification");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new Give4LifePinVerificationBinding((LinearLayout) root, pin, submitButton);
    }

    /**
     * Declared as View; the public root field gives the LinearLayout type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}

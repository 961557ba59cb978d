/*
 * Holds typed references to the two text input layouts of the shared quota layout, plus its root.
 * The three-argument inflate inflates the layout without attaching it and adds the root to the
 * parent when asked. It then looks up both inputs, throws one NullPointerException if either is
 * missing, and casts the root to LinearLayout. The one-argument form calls it with no parent.
 * Unlike the other bindings here, the constructor and rootView are public, and there is no
 * separate bind method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the shared quota form: the secondary line's number and the quota to share with it.
 */
public final class SharedQuotaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout secondaryPhoneNumberInput;

    @NonNull
    public final TextInputLayout sharedQuotaInput;

    public SharedQuotaBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout secondaryPhoneNumberInput,
            @NonNull TextInputLayout sharedQuotaInput) {
        this.rootView = rootView;
        this.secondaryPhoneNumberInput = secondaryPhoneNumberInput;
        this.sharedQuotaInput = sharedQuotaInput;
    }

    /**
     * Inflates fragment_shared_quota; a missing view throws NullPointerException.
     */
    @NonNull
    public static SharedQuotaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shared_quota, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        TextInputLayout secondaryPhoneNumberInput = ViewBindings.findChildViewById(root, R.id.secondaryPhoneNumberInput);
        TextInputLayout sharedQuotaInput = ViewBindings.findChildViewById(root, R.id.sharedQuotaInput);
        // Both lookups run before this check, so the message cannot say which of the two views is
        // missing.
        if (secondaryPhoneNumberInput == null || sharedQuotaInput == null) {
            throw new NullPointerException("Missing required view in fragment_shared_quota");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new SharedQuotaBinding((LinearLayout) root, secondaryPhoneNumberInput, sharedQuotaInput);
    }

    /** Inflates without a parent. */
    @NonNull
    public static SharedQuotaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Gives the reset password screen typed access to its input layout and submit button. Unlike the
 * bindings that have a bind method, inflate does the lookups itself, so this class cannot wrap a
 * view tree built elsewhere. The one-argument overload forwards to inflate with a null parent and
 * no attaching.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the reset password form: the mobile number field and the submit button.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialButton submitButton;

    public FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_reset_password; a missing view throws NullPointerException.
     */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the inflated layout's top view is
        // returned, not the parent.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        TextInputLayout inputLayout = ViewBindings.findChildViewById(root, R.id.inputLayout);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // When attachToParent is true, the view has already been added to parent by the time this
        // throws.
        if (inputLayout == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_reset_password");
        }
        // The cast requires the layout's top element to be a LinearLayout, or it throws
        // ClassCastException.
        return new FragmentResetPasswordBinding((LinearLayout) root, inputLayout, submitButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

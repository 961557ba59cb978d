/*
 * Binds the fragment_service_eoc_number form under a ScrollView root: two TextInputLayout fields,
 * one RadioButton and a submit MaterialButton. inflate creates the tree, attaches it only when
 * attachToParent is true, resolves the four children and hands them to the constructor; if any is
 * absent, no binding is built. getRoot returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selnenia.alfa.R;

/**
 * Binds the EOC number form: the number and its confirmation, the terms option and the submit button.
 */
public final class ServiceEocNumberBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Wrapper of the number entry; nothing here links it to confirmLayout, so any comparison of
     * the two is up to the caller.
     */
    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final TextInputLayout confirmLayout;

    /**
     * A RadioButton, not a CheckBox: once checked, it is not unchecked by tapping it again, only
     * by code.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final MaterialButton submitButton;

    public ServiceEocNumberBinding(@NonNull ScrollView rootView,
            @NonNull TextInputLayout numberLayout,
            @NonNull TextInputLayout confirmLayout,
            @NonNull RadioButton radioButton,
            @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.numberLayout = numberLayout;
        this.confirmLayout = confirmLayout;
        this.radioButton = radioButton;
        this.submitButton = submitButton;
    }

    /**
     * Inflates fragment_service_eoc_number; a missing view throws NullPointerException.
     */
    @NonNull
    public static ServiceEocNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment is left to addView, called only on
        // request and needing a non-null parent.
        View root = inflater.inflate(R.layout.fragment_service_eoc_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextInputLayout numberLayout = ViewBindings.findChildViewById(root, R.id.numberLayout);
        TextInputLayout confirmLayout = ViewBindings.findChildViewById(root, R.id.confirmLayout);
        RadioButton radioButton = ViewBindings.findChildViewById(root, R.id.radioButton);
        MaterialButton submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
        // One check covers all four lookups, so the message does not say which view is absent.
        if (numberLayout == null || confirmLayout == null || radioButton == null || submitButton == null) {
            throw new NullPointerException("Missing required view in fragment_service_eoc_number");
        }
        // The root is cast to ScrollView, so a different top view type throws ClassCastException.
        return new ServiceEocNumberBinding((ScrollView) root, numberLayout, confirmLayout, radioButton, submitButton);
    }

    /** Inflates without a parent. */
    @NonNull
    public static ServiceEocNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
